/*
 * Binds the update-settings screen from three slots: the root, an included toolbar binding, and
 * the reset button found by id, which is handed up to the parent constructor. The toolbar is
 * registered as a contained binding, so it rebinds and reports pending work together with this
 * one. The only value bound is the toolbar title, read from a string resource whenever dirty bit 1
 * is set. invalidateAll marks both this binding and the toolbar dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * Binds activity_update_settings: the reset button under the default toolbar. No variables.
 */
public class ActivityUpdateSettingsBinding extends UpdateSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in total: the include hangs off slot 0 (the root) and lands in slot 1, and
        // the reset button takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReset, 2);
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityUpdateSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[2]);
        this.toolbarBinding = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // The title is looked up only when bit 1 is set, which happens in invalidateAll;
            // setVariable never sets that bit.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_update_settings));
        }
        // Runs the toolbar's pending bindings right after its title is set, so the toolbar binds
        // with the new title.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either this binding or the toolbar counts as pending.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
