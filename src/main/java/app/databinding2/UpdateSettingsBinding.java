/*
 * Exposes the reset button of the update settings layout and gets a binding for that layout
 * through ViewDataBinding.inflateInternal.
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
 * The update settings screen as UpdateSettingsActivity sees it: the reset button.
 */
public abstract class UpdateSettingsBinding extends ViewDataBinding {

    public final Button btnReset;

    protected UpdateSettingsBinding(Object bindingComponent, View root, int localFieldCount, Button btnReset) {
        super(bindingComponent, root, localFieldCount);
        this.btnReset = btnReset;
    }

    public static UpdateSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_update_settings with the default binding component and casts the
        // result to this type.
        return (UpdateSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateSettingsBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places the root view itself.
        return inflate(inflater, null, false);
    }
}
