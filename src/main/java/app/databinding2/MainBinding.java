/*
 * Binds a layout that holds a view pager, a frame container and a bottom navigation bar, and has
 * no data variables, so its only job is to locate those views and track when it needs a rebind.
 * mapBindings fills a four-slot array: slot 0 is the root layout and slots 1 to 3 come from the id
 * table, and they are handed to the base class. The dirty flag is set by invalidateAll and cleared
 * by executeBindings, which is the only state hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobtown.circleboss.R;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

public class MainBinding extends MainBindingBase {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the array slot it is stored in; the slot numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds.put(R.id.customViewPager, 1);
        sViewsWithIds.put(R.id.main_frame_container, 2);
        sViewsWithIds.put(R.id.bnv, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts nonzero, then the constructor's invalidateAll sets it to 0x1; any nonzero value means
     * a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public MainBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable fields, so onFieldChange is never routed any change to handle.
        super(component, view, 0
                , (BottomNavigationView) bindings[3]
                , (CustomViewPager) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flag, because one bit is the only state this binding
            // tracks.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }
}
