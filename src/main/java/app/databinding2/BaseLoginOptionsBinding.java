/*
 * Abstract base whose constructor receives the binding component, root view, observed-field count
 * and the eight email, password and button views that LoginOptionsBinding picks out of its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLoginOptionsBinding extends ViewDataBinding {

    protected BaseLoginOptionsBinding(Object bindingComponent, View root, int localFieldCount, EditText etEmail, EditText etPassword, View tvBtnFacebook, TextView tvBtnForgotPassword, View tvBtnGoogle, TextView tvBtnLogin, TextView tvBtnRegister, TextView tvBtnSkip) {
        super(bindingComponent, root, localFieldCount);
    }

}
