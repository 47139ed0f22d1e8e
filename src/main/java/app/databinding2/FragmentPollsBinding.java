/*
 * Connects the NewsListFragment list layout to its fragment and an admin flag, with two child
 * bindings: the recycler include inside the swipe layout and the empty-state include in the root.
 * Setters set a dirty bit and request a rebind; executeBindings reads and clears the bits under
 * the lock, updates the post button, then runs the list child followed by the empty-state child.
 * With no id table, mapBindings fills every slot from view tags and the include table.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.NewsListFragment;

/**
 * Binds the list screen that NewsListFragment shows: the list (layout_recycler_view_default) under
 * pull to refresh, the empty state and the admin's post-news button, shown when isAdmin is true and
 * calling fragment.openPostNews().
 */
public class FragmentPollsBinding extends ViewDataBinding {

    /**
     * Index 0 (the root) holds the empty-state include at slot 3, and index 1 (the swipe layout)
     * holds the list include at slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 fragment, 0x2 isAdmin, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final LayoutNothingToDisplayBinding layoutNothing;
    private final TextView btnPostNews;
    /**
     * Reads the fragment field at click time, so setFragment needs no rebind to take effect; with
     * no fragment the click is ignored.
     */
    private final View.OnClickListener postNewsClickListener;

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutRecyclerViewDefaultBinding includedRv;

    private NewsListFragment fragment;
    private Boolean isAdmin;

    public FragmentPollsBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: root 0, swipe layout 1, list include 2, empty state 3, post button 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPollsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Tagged rather than found by id, so that the list included in it is bound.
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.includedRv = (LayoutRecyclerViewDefaultBinding)bindings[2];
        // Each include is made a child, so its rebind requests go through this binding.
        this.setContainedBinding(this.includedRv);
        this.layoutNothing = (LayoutNothingToDisplayBinding)bindings[3];
        this.setContainedBinding(this.layoutNothing);
        this.btnPostNews = (TextView)bindings[4];
        this.btnPostNews.setTag(null);
        this.setRootTag(root);
        this.postNewsClickListener = v -> {
            NewsListFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.openPostNews();
            }
        };
        this.invalidateAll();
    }

    public static FragmentPollsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPollsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_polls, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 45 takes the fragment and id 5 the admin flag.
        if (45 == variableId) {
            this.setFragment((NewsListFragment)value);
        } else if (5 == variableId) {
            this.setIsAdmin((Boolean)value);
        } else {
            return false;
        }
        return true;
    }

    public void setFragment(NewsListFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; only hasPendingBindings sees it.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    public NewsListFragment getFragment() {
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
        // One lock for both the read and the reset keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // 6 = 0x2 | 0x4. Setting isAdmin to null gives flags 2, and 2 & 6 = 2; safeUnbox turns
        // null into false, so the button is GONE.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnPostNews.setVisibility(ViewDataBinding.safeUnbox(this.isAdmin) ? View.VISIBLE : View.GONE);
        }
        // After a full invalidate the flags are 4, so 4 & 4 = 4 and the listener is set; a change
        // to isAdmin alone never sets it again.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnPostNews.setOnClickListener(this.postNewsClickListener);
        }
        // Children bind in this order: list first, then the empty state.
        executeBindingsOn(this.includedRv);
        executeBindingsOn(this.layoutNothing);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: the empty state is asked only if the list has nothing pending.
        return this.includedRv.hasPendingBindings() || this.layoutNothing.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated too, so a full rebind reaches every included view.
        this.includedRv.invalidateAll();
        this.layoutNothing.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_nothing_to_display"}, new int[]{3}, new int[]{R.layout.layout_nothing_to_display});
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{2}, new int[]{R.layout.layout_recycler_view_default});
        sViewsWithIds = null;
    }
}
