/*
 * Abstract holder of the login screen's eight views: two text fields and six tappable views (four
 * TextViews and two image views). Each is passed once to the constructor and stored in a public
 * final field, so callers read them directly. It adds no variables or binding logic of its own;
 * subclasses supply the view references and the ViewDataBinding behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the login layout, as LoginFragmentBinding passes them up.
 */
public abstract class BaseLoginFragmentBinding extends ViewDataBinding {

    public final EditText etEmail;
    public final EditText etPassword;
    public final AppCompatImageView tvBtnFacebook;
    public final TextView tvBtnForgotPassword;
    public final AppCompatImageView tvBtnGoogle;
    public final TextView tvBtnLogin;
    public final TextView tvBtnRegister;
    public final TextView tvBtnSkip;

    /**
     * Fields are assigned straight from the arguments in order, with no null checks, so every view
     * must already be resolved.
     */
    protected BaseLoginFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText etEmail, EditText etPassword, AppCompatImageView tvBtnFacebook, TextView tvBtnForgotPassword, AppCompatImageView tvBtnGoogle, TextView tvBtnLogin, TextView tvBtnRegister, TextView tvBtnSkip) {
        super(bindingComponent, root, localFieldCount);
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tvBtnFacebook = tvBtnFacebook;
        this.tvBtnForgotPassword = tvBtnForgotPassword;
        this.tvBtnGoogle = tvBtnGoogle;
        this.tvBtnLogin = tvBtnLogin;
        this.tvBtnRegister = tvBtnRegister;
        this.tvBtnSkip = tvBtnSkip;
    }

}
