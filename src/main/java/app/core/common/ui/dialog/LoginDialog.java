package app.core.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DialogAskLoginBinding;
import app.ui.callback.ItemClickCallback;

/**
 * Asks the user to sign in. Both buttons go to the callback with this dialog as the data; the
 * cancel button has id btnCancel, the other one btnLogin.
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context, int layoutId, final ItemClickCallback<Object> callback) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // layoutId must inflate to a layout whose generated binding is DialogAskLoginBinding, or
        // this assignment throws ClassCastException.
        DialogAskLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        // One listener serves both buttons, so the callback has to tell them apart by the view's
        // id.
        View.OnClickListener listener = view -> callback.onItemClick(view, this);
        binding.tvBtnCancel.setOnClickListener(listener);
        binding.tvBtnLogin.setOnClickListener(listener);
        setContentView(binding.getRoot());
    }
}
