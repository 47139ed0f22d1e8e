package com.zentania.dt11.defaultClasses.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.zentania.dt11.app.models.ModelSettings;

import app.databinding2.UpdateDialogBinding;
import app.ui.callback.ItemClickCallback;

/**
 * Asks the user to update: the title says whether the update is critical and the release notes
 * show below it. Both buttons go to the callback (the cancel button has id btnCancel), which
 * decides what happens.
 */
public class AskUpdateDialog extends Dialog {

    public AskUpdateDialog(Context context, int layoutId, ModelSettings settings, ItemClickCallback<Object> callback) {
        super(context);
        // This must run before setContentView, because the platform refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // layoutId must name a layout whose binding class is UpdateDialogBinding, or the inflated
        // binding cannot be assigned here.
        UpdateDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setSettings(settings);
        binding.setHandler(callback);
        setContentView(binding.getRoot());
    }
}
