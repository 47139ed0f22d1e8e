/*
 * Binds the feedback screen from two slots, the root LinearLayout and the send button, both found
 * without id entries since sViewsWithIds is null. The button's listener is made once in the
 * constructor and attached when bit 0x2, which only invalidateAll sets, is dirty. At click time
 * the listener reads the handler field and skips the call if it is null. The handler arrives
 * through setVariable with id 34 or through setHandler directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.FeedbackFragment;

/**
 * Binds the feedback screen: one button calling handler.sendFeedbackEmail().
 */
public class FragmentFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 handler, 0x2 everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView btnSendFeedback;
    private final View.OnClickListener feedbackClickListener;

    private FeedbackFragment handler;

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.btnSendFeedback = (TextView)bindings[1];
        this.btnSendFeedback.setTag(null);
        this.setRootTag(root);
        // The lambda captures this binding, not the handler, so whichever handler is current at
        // click time is the one called.
        this.feedbackClickListener = v -> {
            FeedbackFragment handler = this.handler;
            if (handler != null) {
                handler.sendFeedbackEmail();
            }
        };
        this.invalidateAll();
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 34 is accepted; any other id returns false and leaves the binding untouched.
        if (34 == variableId) {
            this.setHandler((FeedbackFragment)value);
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1, which executeBindings does not test, so the listener is not set again; it
     * still reaches the new handler by reading the field.
     */
    public void setHandler(FeedbackFragment handler) {
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public FeedbackFragment getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after the constructor the flags are 2, so the listener is attached. After a
        // later setHandler they are 1, 1 & 2 is 0, and the pass attaches nothing.
        if ((dirtyFlags & 2L) != 0L) {
            this.btnSendFeedback.setOnClickListener(this.feedbackClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending handler bit with the full-rebind bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
