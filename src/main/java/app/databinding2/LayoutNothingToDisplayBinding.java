/*
 * Maps the empty-state layout into a root and four public views found by id. It serves as a child
 * binding of the news and list screens: their executeBindings, hasPendingBindings and
 * invalidateAll call into this one. Its own passes only reset the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * The empty state: a loading spinner, an image, a title and a message, all hidden until
 * EmptyStateHelper shows them. It has no variables.
 */
public class LayoutNothingToDisplayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public final ProgressBar pbLoading;
    public final ImageView ivNothing;
    public final TextView tvTitleNothing;
    public final TextView tvMessageNothing;

    public LayoutNothingToDisplayBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and the four id'd views at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LayoutNothingToDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order matches the puts in the static block.
        this.pbLoading = (ProgressBar) bindings[1];
        this.ivNothing = (ImageView) bindings[2];
        this.tvTitleNothing = (TextView) bindings[3];
        this.tvMessageNothing = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
            // Checked by each containing binding's hasPendingBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Called from a containing binding's invalidateAll as well as from the constructor.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // Each key is a view id, and each value is the slot its view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 1);
        sViewsWithIds.put(R.id.ivNothing, 2);
        sViewsWithIds.put(R.id.tvTitleNothing, 3);
        sViewsWithIds.put(R.id.tvMessageNothing, 4);
    }
}
