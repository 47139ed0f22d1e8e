/*
 * Maps the admin settings layout onto its eight buttons and the included toolbar, and keeps no
 * model state. Its only binding work is writing the toolbar title on a full rebind and then
 * running the toolbar's bindings; invalidation and pending checks cover both bindings.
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
 * Binds activity_admin_settings_list: eight buttons under the default toolbar. No variables.
 */
public class ActivityAdminSettingsListBinding extends SettingsAdminBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 the root layout, 1 the toolbar included under it, 2 to 9 the buttons looked
        // up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSettings, 2);
        sViewsWithIds.put(R.id.btnMD11, 3);
        sViewsWithIds.put(R.id.btnWin11, 4);
        sViewsWithIds.put(R.id.btnBaaziTeam, 5);
        sViewsWithIds.put(R.id.btnCircleBoss, 6);
        sViewsWithIds.put(R.id.btnHalaChamps, 7);
        sViewsWithIds.put(R.id.btnExperts, 8);
        sViewsWithIds.put(R.id.btnGL, 9);
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityAdminSettingsListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAdminSettingsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the buttons go to the superclass in its parameter order, which
        // differs from the slot order (5, 6, 8, 9, 7, 3, 2, 4).
        super(bindingComponent, root, 0, (Button)bindings[5], (Button)bindings[6], (Button)bindings[8], (Button)bindings[9], (Button)bindings[7], (Button)bindings[3], (Button)bindings[2], (Button)bindings[4]);
        this.toolbarBinding = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There are no variables; every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x1 is the only flag and is set by invalidateAll, so the title is written on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_settings_admin));
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while this binding's own flags are set or the toolbar has pending work.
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
