/*
 * Maps the progress overlay's views into public fields and runs the data binding dirty-flag cycle
 * with nothing to bind. The constructor has mapBindings fill the root at slot 0 and the three
 * views at the slots the static id table gives them. It then marks the binding dirty so a first
 * pass is requested, and that pass only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * The progress overlay. BaseActivity inflates the layout without binding and looks the views up
 * by id; this class only serves the mapper. It has no variables.
 */
public class LayoutProgressbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding reads as pending until invalidateAll or executeBindings resets
     * it. 1 means a pass is due and 0 means none is.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public final LinearLayout llProgressBar;
    public final TextView tvDefaultProgress;
    public final ProgressBar pb;

    public LayoutProgressbarBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutProgressbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llProgressBar = (LinearLayout) bindings[1];
        this.tvDefaultProgress = (TextView) bindings[2];
        this.pb = (ProgressBar) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's view tag once the views have been mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and ignores the value, because there are no variables to store.
        return true;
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
            // Any nonzero value makes hasPendingBindings report true until the next pass clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings slot the constructor casts: 1 is the LinearLayout, 2 the
        // TextView and 3 the ProgressBar.
        sViewsWithIds.put(R.id.ll_progressBar, 1);
        sViewsWithIds.put(R.id.tvDefaultProgress, 2);
        sViewsWithIds.put(R.id.pb, 3);
    }
}
