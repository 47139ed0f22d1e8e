/*
 * Binds the privacy layout in three slots: the root at 0, the web view at 1 by its id, and the
 * progress include at 2. The included binding is a child: executeBindings, hasPendingBindings and
 * invalidateAll each pass on to it after handling this binding's own flags, so a pass only clears
 * the flags before running the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * Binds the privacy policy layout: the web view and the progress overlay (layout_progressbar). It
 * has no variables.
 */
public class FragmentPrivacyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public final LollipopFixedWebView myWebView;
    public final LayoutProgressbarBinding llProgressBar;

    public FragmentPrivacyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.myWebView = (LollipopFixedWebView)bindings[1];
        this.llProgressBar = (LayoutProgressbarBinding)bindings[2];
        // Makes this binding the include's container, so the include's rebind requests pass up
        // here.
        this.setContainedBinding(this.llProgressBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the progress overlay's own pending bindings in this pass.
        executeBindingsOn(this.llProgressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Still pending while the child has work, even after this binding's flags are cleared.
        return this.llProgressBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.llProgressBar.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root (index 0), and its binding takes slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_progressbar"}, new int[]{2}, new int[]{R.layout.layout_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 1);
    }
}
