/*
 * Binds the help screen from five slots: the root, a FrameLayout wrapping two included layouts
 * (the recycler list and the empty state), and the email button. The two includes are contained
 * bindings, so invalidateAll, executeBindings and hasPendingBindings each pass through to them.
 * The email listener is built once in the constructor and attached on a full rebind. The handler
 * and admin variables arrive through setVariable or their setters, which set a dirty bit, notify
 * observers and request a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.AskMeFragment;

/**
 * Binds the help screen: the article list (layout_recycler_view_default), the empty and loading
 * state, and the email button calling handler.sendSupportEmail().
 */
public class FragmentAskMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 handler, 0x2 isAdmin, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final FrameLayout listLayout;
    private final LayoutNothingToDisplayBinding layoutNothing;
    private final TextView btnEmailUs;
    private final View.OnClickListener emailClickListener;

    public final LayoutRecyclerViewDefaultBinding includedRv;

    private AskMeFragment handler;
    private Boolean isAdmin;

    public FragmentAskMeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAskMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (FrameLayout)bindings[1];
        this.listLayout.setTag(null);
        this.includedRv = (LayoutRecyclerViewDefaultBinding)bindings[2];
        this.setContainedBinding(this.includedRv);
        this.layoutNothing = (LayoutNothingToDisplayBinding)bindings[3];
        this.setContainedBinding(this.layoutNothing);
        this.btnEmailUs = (TextView)bindings[4];
        this.btnEmailUs.setTag(null);
        this.setRootTag(root);
        // Built once and reused, so no rebind allocates a new listener. The handler is read at
        // click time, so a later setHandler needs no new listener, and a click while the handler
        // is null does nothing.
        this.emailClickListener = v -> {
            AskMeFragment handler = this.handler;
            if (handler != null) {
                handler.sendSupportEmail();
            }
        };
        this.invalidateAll();
    }

    public static FragmentAskMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentAskMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ask_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 34 takes the fragment as handler and id 5 the admin flag.
        if (34 == variableId) {
            this.setHandler((AskMeFragment)value);
        } else if (5 == variableId) {
            this.setIsAdmin((Boolean)value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on bit 0x4, so this rebind leaves the listener
     * as it is. The new handler is still used because the listener reads the field.
     */
    public void setHandler(AskMeFragment handler) {
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 34 is the same id that setVariable maps to the handler.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public AskMeFragment getHandler() {
        return handler;
    }

    /**
     * Kept for the caller; no view of this layout depends on it.
     */
    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Boolean getIsAdmin() {
        return isAdmin;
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

        // Only a full invalidation (bit 0x4) attaches the listener; a rebind caused only by
        // setHandler (0x1) or setIsAdmin (0x2) skips it. Example: after construction the flags are
        // 4, 4 & 4 is nonzero and the listener is set. A later setIsAdmin leaves the flags at 2,
        // and 2 & 4 is 0.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnEmailUs.setOnClickListener(this.emailClickListener);
        }
        // The included list and empty-state bindings run after this one, each acting on its own
        // dirty state.
        executeBindingsOn(this.includedRv);
        executeBindingsOn(this.layoutNothing);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either include still has work; the empty-state binding is
        // asked only when the list has none.
        return this.includedRv.hasPendingBindings() || this.layoutNothing.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so any pending 0x1 or 0x2 bits are replaced by 0x4.
            this.mDirtyFlags = 4L;
        }
        this.includedRv.invalidateAll();
        this.layoutNothing.invalidateAll();
        this.requestRebind();
    }

    static {
        // Five slots: both includes sit under slot 1 (the FrameLayout) and fill slots 2 and 3.
        // That leaves slot 4 for the email button, which has no id entry because sViewsWithIds is
        // null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default", "layout_nothing_to_display"}, new int[]{2, 3}, new int[]{R.layout.layout_recycler_view_default, R.layout.layout_nothing_to_display});
        sViewsWithIds = null;
    }
}
