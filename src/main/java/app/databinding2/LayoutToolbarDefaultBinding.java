/*
 * Maps the toolbar layout's views into ToolbarBinding and writes the title variable into the title
 * view. setTitle stores the title, raises its dirty bit and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, and writes the text only if a title was ever
 * set. invalidateAll sets the everything bit, which the same mask covers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobtown.circleboss.R;

/**
 * Binds the title variable (30) to the toolbar's title view. The title is written only once it
 * has been set, so a title that an activity puts in the view itself is not cleared by the first
 * binding pass.
 */
public class LayoutToolbarDefaultBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 title, 0x2 everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * False until the first setTitle call and never reset. After that, even a null title is
     * written to the view.
     */
    private boolean titleSet;
    private final LinearLayout rootLayout;

    public LayoutToolbarDefaultBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four views in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar, its inner layout, the back image and the title view go to ToolbarBinding.
        // Only the root is kept here.
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (30 == variableId) {
            // A value that is not a String makes this cast throw ClassCastException.
            this.setTitle((String) value);
        } else {
            // False tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        // title is the field inherited from ToolbarBinding, which executeBindings reads.
        this.title = title;
        this.titleSet = true;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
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
        // Mask 3 covers both bits. For example, setTitle after creation leaves the flags at 1, and
        // invalidateAll leaves them at 2; either one writes the title, but only once titleSet is
        // true.
        if ((dirtyFlags & 3L) != 0L && this.titleSet) {
            TextViewBindingAdapter.setText(this.tvToolbarTitle, this.title);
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
            // Replaces the flags rather than adding to them, so a pending title bit is dropped
            // here; mask 3 still catches the title.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 match the order of the constructor's casts.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llToolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tvToolbarTitle, 4);
    }
}
