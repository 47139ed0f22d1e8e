/*
 * Binds a layout rooted in a LinearLayout whose variables are a ModelUser and an ItemAdapter
 * callback. setVariable routes by id to setUser or setCallback and returns false for any other id.
 * Construction maps a one-slot array, takes the root from slot 0 and calls invalidateAll, which
 * sets dirty bit 4 and schedules a rebind. executeBindings clears the flags without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemAdapter;
import com.zentania.dt11.app.models.ModelUser;

public class ProfileBinding extends BaseProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 34 and 14 are the only accepted variables; the value is cast, so an object of
        // another type throws ClassCastException.
        if(34 == variableId) {
            this.setCallback((ItemAdapter)value);
        } else {
            if(14 != variableId) {
                return false;
            }

            this.setUser((ModelUser)value);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public void setUser(ModelUser user) {
    }

    public void setCallback(ItemAdapter callback) {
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
            // Assigns rather than ORs, replacing any pending bits; hasPendingBindings stays true
            // until executeBindings zeroes the flags.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
