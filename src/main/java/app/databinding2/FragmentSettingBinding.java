/*
 * Declares the settings layout's binding type: ten views handed in by the subclass constructor and
 * two variables, the fragment and a switch listener. Subclasses implement the setters, which fill
 * the protected fields that the getters read. Both inflate methods inflate fragment_setting and
 * cast the result to this type, so the binding built for that layout must extend it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.SettingsFragment;

/**
 * The views and variables of the settings layout (fragment_setting) that SettingsFragment reads;
 * SettingsFragmentBinding binds them.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    public final CardView cvAdmin;
    public final LinearLayout adContainer;
    public final Switch switchCricket;
    public final Switch switchFootball;
    public final Switch switchKabaddi;
    public final Switch switchNews;
    public final TextView tvBtnActivatePlan;
    public final TextView tvBtnHomeAds;
    public final TextView tvBtnLogout;
    public final TextView tvBtnSettingsAdmin;
    /**
     * Null until a subclass's setFragment stores it; getFragment returns it as stored.
     */
    protected SettingsFragment fragment;
    /**
     * Held for the subclass to bind; null until setSwitchListener stores it.
     */
    protected CompoundButton.OnCheckedChangeListener switchListener;

    /**
     * Takes each view already cast by the subclass; localFieldCount is how many observable fields
     * the superclass tracks.
     */
    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, CardView cvAdmin, LinearLayout adContainer, Switch switchCricket, Switch switchFootball, Switch switchKabaddi, Switch switchNews, TextView tvBtnActivatePlan, TextView tvBtnHomeAds, TextView tvBtnLogout, TextView tvBtnSettingsAdmin) {
        super(bindingComponent, root, localFieldCount);
        this.cvAdmin = cvAdmin;
        this.adContainer = adContainer;
        this.switchCricket = switchCricket;
        this.switchFootball = switchFootball;
        this.switchKabaddi = switchKabaddi;
        this.switchNews = switchNews;
        this.tvBtnActivatePlan = tvBtnActivatePlan;
        this.tvBtnHomeAds = tvBtnHomeAds;
        this.tvBtnLogout = tvBtnLogout;
        this.tvBtnSettingsAdmin = tvBtnSettingsAdmin;
    }

    public abstract void setFragment(SettingsFragment fragment);

    public SettingsFragment getFragment() {
        return fragment;
    }

    public abstract void setSwitchListener(CompoundButton.OnCheckedChangeListener switchListener);

    public CompoundButton.OnCheckedChangeListener getSwitchListener() {
        return switchListener;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding built for the layout is not of this type.
        return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
}
