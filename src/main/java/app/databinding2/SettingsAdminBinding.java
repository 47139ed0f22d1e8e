/*
 * Exposes the eight buttons of the admin settings list layout as public final fields for the
 * screen that inflates it. The class is abstract and its constructor is protected, so instances
 * come only from a subclass, and the inflate methods obtain one for this layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * The settings admin list as SettingsAdminActivity sees it: one button per settings document.
 */
public abstract class SettingsAdminBinding extends ViewDataBinding {

    public final Button btnBaaziTeam;
    public final Button btnCircleBoss;
    public final Button btnExperts;
    public final Button btnGL;
    public final Button btnHalaChamps;
    public final Button btnMD11;
    public final Button btnSettings;
    public final Button btnWin11;

    /**
     * Each button argument is stored as given in the field of the same name, and localFieldCount
     * goes to ViewDataBinding.
     */
    protected SettingsAdminBinding(Object bindingComponent, View root, int localFieldCount, Button btnBaaziTeam, Button btnCircleBoss, Button btnExperts, Button btnGL, Button btnHalaChamps, Button btnMD11, Button btnSettings, Button btnWin11) {
        super(bindingComponent, root, localFieldCount);
        this.btnBaaziTeam = btnBaaziTeam;
        this.btnCircleBoss = btnCircleBoss;
        this.btnExperts = btnExperts;
        this.btnGL = btnGL;
        this.btnHalaChamps = btnHalaChamps;
        this.btnMD11 = btnMD11;
        this.btnSettings = btnSettings;
        this.btnWin11 = btnWin11;
    }

    public static SettingsAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_admin_settings_list with the default binding component; the cast holds
        // only if the binding made for that layout is a SettingsAdminBinding.
        return (SettingsAdminBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_settings_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsAdminBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the views without attaching them to any
        // parent.
        return inflate(inflater, null, false);
    }
}
