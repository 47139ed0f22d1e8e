/*
 * Maps the home ads admin screen: a refresh layout holding an included list binding, an add
 * button, and the toolbar included under the root. It keeps no model. Each full rebind writes the
 * toolbar title, and every pass, invalidation and pending check is forwarded to both included
 * bindings so they rebind with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mobtown.circleboss.R;

/**
 * Binds activity_home_ads_admin: the pull-to-refresh list (an included layout_recycler_view_default)
 * and the add button, under the default toolbar. No variables.
 */
public class ActivityHomeAdsAdminBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the refresh layout, 2 the toolbar, 3 the list inside the
        // refresh layout, 4 the add button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{2}, new int[]{R.layout.layout_toolbar_default});
        // The list is included inside the refresh layout, slot 1.
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{3}, new int[]{R.layout.layout_recycler_view_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAdd, 4);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final LayoutRecyclerViewDefaultBinding layoutList;
    public final Button btnAdd;
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityHomeAdsAdminBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHomeAdsAdminBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout)bindings[1];
        this.swipeRefresh.setTag(null);
        this.layoutList = (LayoutRecyclerViewDefaultBinding)bindings[3];
        // Registered as contained, so the list binding is treated as a child of this one.
        this.setContainedBinding(this.layoutList);
        this.btnAdd = (Button)bindings[4];
        this.toolbarBinding = (ToolbarBinding)bindings[2];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityHomeAdsAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityHomeAdsAdminBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_ads_admin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeAdsAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables; any id is reported as handled.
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
        // Bit 0x1 is the only flag and only invalidateAll sets it, so the title is written on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_home_ads));
        }
        // Both includes are run on every pass, whatever the flags here.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.layoutList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while this binding's bit is set or either include still has work; the toolbar is
        // checked first, and the list only if the toolbar has none.
        return this.toolbarBinding.hasPendingBindings() || this.layoutList.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.toolbarBinding.invalidateAll();
        // Both includes are fully invalidated too, so a full rebind here reaches them as well.
        this.layoutList.invalidateAll();
        this.requestRebind();
    }
}
