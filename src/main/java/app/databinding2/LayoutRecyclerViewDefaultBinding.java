/*
 * Maps the default list layout's root and RecyclerView into fields and keeps a binding that has
 * nothing to bind. The constructor requests one pass through invalidateAll, and executeBindings
 * only resets the dirty flag that hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtown.circleboss.R;

/**
 * A list with a vertical LinearLayoutManager set in the layout. It has no variables.
 */
public class LayoutRecyclerViewDefaultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 reads as pending until the first pass sets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public final RecyclerView rvDefault;

    public LayoutRecyclerViewDefaultBinding(DataBindingComponent bindingComponent, View view) {
        // 2 slots: the root at 0 and rvDefault at 1, taken from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutRecyclerViewDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvDefault = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing, so no caller sees a failure.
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
            // 1 is the only bit used; any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the one the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rvDefault, 1);
    }
}
