/*
 * Binds a game tab from nine slots: the root, an included rate layout, the ad carousel
 * RecyclerView, a FrameLayout holding the pull-to-refresh list and an included empty state, the
 * post-match button and the ad container. The two includes are contained bindings, so
 * invalidation, pending checks and executeBindings pass down to them. The admin variable drives
 * the button's visibility, and a listener built once in the constructor is attached on a full
 * rebind. Views found by id are public fields; the button and the FrameLayout stay private.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.HomeGameFragment;

/**
 * Binds a game tab: the match list under pull to refresh, the home-ads carousel, the rate prompt
 * (layout_rate_ask_home), the empty state, the ad container and the admin's post-match button,
 * shown when admin is true and calling handler.openPostMatch().
 */
public class FragmentHomeGameChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 handler, 0x2 admin, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final FrameLayout listLayout;
    private final LayoutNothingToDisplayBinding layoutNothing;
    private final TextView btnPostMatch;
    private final View.OnClickListener postMatchClickListener;

    public final RateDialogBindingBase includedRateLayout;
    public final RecyclerView rvHomeAd;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvDefault;
    public final LinearLayout adContainer;

    private HomeGameFragment handler;
    private Boolean admin;

    public FragmentHomeGameChildBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeGameChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.includedRateLayout = (RateDialogBindingBase)bindings[1];
        this.setContainedBinding(this.includedRateLayout);
        this.rvHomeAd = (RecyclerView)bindings[2];
        this.listLayout = (FrameLayout)bindings[3];
        this.listLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[4];
        this.rvDefault = (RecyclerView)bindings[5];
        this.layoutNothing = (LayoutNothingToDisplayBinding)bindings[6];
        this.setContainedBinding(this.layoutNothing);
        this.btnPostMatch = (TextView)bindings[7];
        this.btnPostMatch.setTag(null);
        this.adContainer = (LinearLayout)bindings[8];
        this.setRootTag(root);
        // Reads the handler when clicked, so it works whenever the handler is set.
        this.postMatchClickListener = v -> {
            HomeGameFragment handler = this.handler;
            if (handler != null) {
                handler.openPostMatch();
            }
        };
        this.invalidateAll();
    }

    public static FragmentHomeGameChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeGameChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_game_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 34 takes the fragment as handler and id 5 the admin flag.
        if (34 == variableId) {
            this.setHandler((HomeGameFragment)value);
        } else if (5 == variableId) {
            this.setAdmin((Boolean)value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so this alone changes neither the button's
     * visibility nor its listener.
     */
    public void setHandler(HomeGameFragment handler) {
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public HomeGameFragment getHandler() {
        return handler;
    }

    /**
     * Sets bit 0x2, which falls inside the 0x6 mask in executeBindings, so the next pass
     * recomputes the button's visibility.
     */
    public void setAdmin(Boolean admin) {
        this.admin = admin;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Boolean getAdmin() {
        return admin;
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

        // Mask 6 covers the admin bit (0x2) and the full-rebind bit (0x4). safeUnbox turns a null
        // admin into false, so the button stays GONE until admin is true. Example: setAdmin(true)
        // leaves the flags at 2, 2 & 6 is 2, and the button becomes VISIBLE; 2 & 4 is 0, so the
        // listener step is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnPostMatch.setVisibility(ViewDataBinding.safeUnbox(this.admin) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full rebind, and the same listener instance is reused each time.
            this.btnPostMatch.setOnClickListener(this.postMatchClickListener);
        }
        // The contained bindings run after this binding's own views are updated.
        executeBindingsOn(this.includedRateLayout);
        executeBindingsOn(this.layoutNothing);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: the empty-state binding is asked only when the rate layout has no
        // pending work.
        return this.includedRateLayout.hasPendingBindings() || this.layoutNothing.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so a pending admin bit is replaced. The 0x4 bit alone still
            // passes the 0x6 mask, so visibility is recomputed anyway.
            this.mDirtyFlags = 4L;
        }
        this.includedRateLayout.invalidateAll();
        this.layoutNothing.invalidateAll();
        this.requestRebind();
    }

    static {
        // Nine slots: the rate include hangs off the root (slot 0) and lands in slot 1, and the
        // empty-state include hangs off the FrameLayout (slot 3) and lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_rate_ask_home"}, new int[]{1}, new int[]{R.layout.layout_rate_ask_home});
        sIncludes.setIncludes(3, new String[]{"layout_nothing_to_display"}, new int[]{6}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 2, 4, 5 and 8; the root, FrameLayout and button slots have no id
        // entry here.
        sViewsWithIds.put(R.id.rvHomeAd, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvDefault, 5);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
}
