/*
 * Abstract binding with two public button fields fixed at construction and two variables, a
 * settings model and a click callback, kept in protected fields. Setters are left to the subclass,
 * which must write those fields for the getters here to return them. The getters only read the
 * fields and return null until a value is set.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelSettings;
import app.ui.callback.ItemClickCallback;

/**
 * The buttons and variables of the update dialog layout (dialog_ask_update); UpdateDialogBinding
 * binds them. The negative button has the id btnCancel.
 */
public abstract class BaseUpdateDialogBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    protected ModelSettings settings;
    /**
     * Null until a subclass setter stores one.
     */
    protected ItemClickCallback handler;

    protected BaseUpdateDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setSettings(ModelSettings settings);

    public ModelSettings getSettings() {
        return settings;
    }

    public abstract void setHandler(ItemClickCallback handler);

    public ItemClickCallback getHandler() {
        return handler;
    }
}
