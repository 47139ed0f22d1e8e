/*
 * Connects the news tab layout to a HomeNewsFragment and an admin flag. Setters store a value, set
 * its dirty bit, notify observers and request a rebind; executeBindings then reads and clears the
 * bits under the lock, updates only the button state those bits touch, and runs the empty-state
 * child's bindings. The constructor ends with invalidateAll, so the first pass sets both the
 * button's visibility and its click listener.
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
import com.zentania.dt11.app.fragments.HomeNewsFragment;

/**
 * Binds the news tab: the news list under pull to refresh, the empty state, the ad container and
 * the admin's post-news button, shown when isAdmin is true and calling fragment.openPostNews().
 */
public class FragmentHomeNewsChildBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the layout in slot 1 holds the include whose binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 fragment, 0x2 isAdmin, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final FrameLayout listLayout;
    private final LayoutNothingToDisplayBinding layoutNothing;
    private final TextView btnPostNews;
    /**
     * Reads the fragment field when clicked, so a new fragment needs no rebind; a null fragment
     * makes the click do nothing.
     */
    private final View.OnClickListener postNewsClickListener;

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvDefault;
    public final LinearLayout adContainer;

    private HomeNewsFragment fragment;
    private Boolean isAdmin;

    public FragmentHomeNewsChildBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeNewsChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag mapBindings used to find this view, freeing the view's tag.
        this.rootLayout.setTag(null);
        this.listLayout = (FrameLayout)bindings[1];
        this.listLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[2];
        this.rvDefault = (RecyclerView)bindings[3];
        this.layoutNothing = (LayoutNothingToDisplayBinding)bindings[4];
        // Makes this binding the include's container, so the include's rebind requests pass up to
        // this one.
        this.setContainedBinding(this.layoutNothing);
        this.btnPostNews = (TextView)bindings[5];
        this.btnPostNews.setTag(null);
        this.adContainer = (LinearLayout)bindings[6];
        this.setRootTag(root);
        // Assigned before invalidateAll below, so the first pass never binds a null listener.
        this.postNewsClickListener = v -> {
            HomeNewsFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.openPostNews();
            }
        };
        this.invalidateAll();
    }

    public static FragmentHomeNewsChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeNewsChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_news_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 45 takes the fragment and id 5 the admin flag.
        if (45 == variableId) {
            this.setFragment((HomeNewsFragment)value);
        } else if (5 == variableId) {
            this.setIsAdmin((Boolean)value);
        } else {
            return false;
        }
        return true;
    }

    public void setFragment(HomeNewsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings; the listener picks up the fragment by
            // reading the field.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    public HomeNewsFragment getFragment() {
        return fragment;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter that runs meanwhile waits, and its
        // bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 6 covers isAdmin (0x2) and a full rebind (0x4). After setIsAdmin(true) the flags
        // are 2, and 2 & 6 = 2, so the button turns VISIBLE; a null isAdmin unboxes to false and
        // gives GONE.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnPostNews.setVisibility(ViewDataBinding.safeUnbox(this.isAdmin) ? View.VISIBLE : View.GONE);
        }
        // With flags 2, 2 & 4 = 0 and the listener is left as is; only a full rebind sets it,
        // because the listener object never changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnPostNews.setOnClickListener(this.postNewsClickListener);
        }
        // Runs the empty-state child's pending bindings in this same pass.
        executeBindingsOn(this.layoutNothing);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while this binding has dirty bits or the child still does.
        return this.layoutNothing.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the empty state.
        this.layoutNothing.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_nothing_to_display"}, new int[]{4}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rvDefault, 3);
        sViewsWithIds.put(R.id.adContainer, 6);
    }
}
