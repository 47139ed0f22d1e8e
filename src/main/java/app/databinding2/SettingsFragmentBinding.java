/*
 * Connects a layout of four switches and five text buttons to two variables: a SettingsFragment
 * (id 45) and a shared checked-change listener (id 16). The setters store the value, set dirty bit
 * 1 or 2 and request a rebind, while invalidateAll sets bit 4. executeBindings clears the bits
 * under the lock, attaches the click listeners only on bit 4 and reapplies the switch listener on
 * bit 2 or 4. Clicks come back to onClick by source id, which calls the matching fragment method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.SettingsFragment;
import app.listener.click.ClickListener;

public class SettingsFragmentBinding extends FragmentSettingBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks the fragment, bit 2 the switch listener and bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final TextView tvBtnIntro;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener5;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if(45 == variableId) {
            this.setFragment((SettingsFragment)value);
        } else {
            if(16 != variableId) {
                return false;
            }

            this.setSwitchListener((CompoundButton.OnCheckedChangeListener)value);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CompoundButton.OnCheckedChangeListener listener = this.switchListener;
        // Masking with 6 keeps bits 2 and 4. For example, after setSwitchListener alone the flags
        // are 2, and 2 & 6 = 2, so the switches are updated but the click listeners are not
        // reattached.
        long listenerDirty = 6L & dirtyFlags;
        // Click listeners never change after construction, so only a full invalidation attaches
        // them; bit 1 alone causes no view work because onClick reads the fragment when clicked.
        if((dirtyFlags & 4L) != 0L) {
            this.tvBtnIntro.setOnClickListener(this.clickListener1);
            this.tvBtnActivatePlan.setOnClickListener(this.clickListener3);
            this.tvBtnLogout.setOnClickListener(this.clickListener2);
            this.tvBtnHomeAds.setOnClickListener(this.clickListener5);
            this.tvBtnSettingsAdmin.setOnClickListener(this.clickListener4);
        }

        if(listenerDirty != 0L) {
            // With a null second listener the adapter sets the switch listener directly as each
            // switch's checked-change listener, so a null switch listener clears it.
            CompoundButtonBindingAdapter.setListeners(this.switchCricket, listener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchFootball, listener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchKabaddi, listener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchNews, listener, null);
        }

    }

    @Override
    public void setFragment(SettingsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchListener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 9 come from binding tags and slots 10 and 11 from the ids in sViewsWithIds.
        // Switches go up in the order 1, 3, 2, 4 and text buttons in the order 7, 6, 9, 8, so each
        // superclass field follows this argument order, not slot order.
        super(bindingComponent, root, 0, (CardView)bindings[10], (LinearLayout)bindings[11], (Switch)bindings[1], (Switch)bindings[3], (Switch)bindings[2], (Switch)bindings[4], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[9], (TextView)bindings[8]);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.tvBtnIntro = (TextView)bindings[5];
        this.tvBtnIntro.setTag(null);
        this.switchCricket.setTag(null);
        this.switchFootball.setTag(null);
        this.switchKabaddi.setTag(null);
        this.switchNews.setTag(null);
        this.tvBtnActivatePlan.setTag(null);
        this.tvBtnHomeAds.setTag(null);
        this.tvBtnLogout.setTag(null);
        this.tvBtnSettingsAdmin.setTag(null);
        this.setRootTag(root);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 5);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        SettingsFragment fragment;
        switch(sourceId) {
            // Source 1 comes from tvBtnIntro, 2 from tvBtnLogout, 3 from tvBtnActivatePlan, 4 from
            // tvBtnSettingsAdmin and 5 from tvBtnHomeAds, per the assignments in executeBindings.
            case 1:
                fragment = this.fragment;
                if(fragment != null) {
                    fragment.openIntro();
                }
                break;
            case 2:
                fragment = this.fragment;
                if(fragment != null) {
                    fragment.showLogoutDialog();
                }
                break;
            case 3:
                fragment = this.fragment;
                if(fragment != null) {
                    fragment.openActivatePlan();
                }
                break;
            case 4:
                fragment = this.fragment;
                if(fragment != null) {
                    fragment.openSettingsAdmin();
                }
                break;
            case 5:
                fragment = this.fragment;
                if(fragment != null) {
                    fragment.openHomeAdsAdmin();
                }
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvAdmin, 10);
        sViewsWithIds.put(R.id.llContainer, 11);
    }

}
