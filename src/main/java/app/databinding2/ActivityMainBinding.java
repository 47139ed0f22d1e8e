/*
 * Exposes the drawer screen's header binding and views to its activity and keeps no model of its
 * own. Its only work is forwarding: each pass runs the header's bindings, invalidateAll
 * invalidates the header, and hasPendingBindings also asks the header.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtown.circleboss.R;

/**
 * Binds activity_main, ActivityHome's drawer: the drawer header (an included
 * layout_header_navigation), the drawer ads list and its divider line, and the version line. The
 * toolbar, the menu list and the fragment container are found by their ids. No variables.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the drawer layout, 1 the drawer panel, 2 the header included in that panel,
        // 3 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header is included in the drawer panel, slot 1.
        sIncludes.setIncludes(1, new String[]{"layout_header_navigation"}, new int[]{2}, new int[]{R.layout.layout_header_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDrawerAd, 3);
        sViewsWithIds.put(R.id.lineAdDrawer, 4);
        sViewsWithIds.put(R.id.tvVersion, 5);
    }

    public final LayoutHeaderNavigationBinding header;
    public final RecyclerView rvDrawerAd;
    /**
     * Typed as a plain View, so any view class at that id can be cast.
     */
    public final View lineAdDrawer;
    public final TextView tvVersion;
    private final DrawerLayout drawerLayout;
    private final LinearLayout drawerPanel;
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Held as a contained binding so it is run from this binding's passes.
        this.header = (LayoutHeaderNavigationBinding)bindings[2];
        this.setContainedBinding(this.header);
        this.rvDrawerAd = (RecyclerView)bindings[3];
        this.lineAdDrawer = (View)bindings[4];
        this.tvVersion = (TextView)bindings[5];
        this.drawerLayout = (DrawerLayout)bindings[0];
        this.drawerLayout.setTag(null);
        this.drawerPanel = (LinearLayout)bindings[1];
        this.drawerPanel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables; any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bits are tested: the only flag just marks a pass as due, and the header is run
            // either way.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while this binding's bit is set or the header has work.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit marks a pass as due; the header is then invalidated so it rebinds
            // everything too.
            this.mDirtyFlags = 1L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }
}
