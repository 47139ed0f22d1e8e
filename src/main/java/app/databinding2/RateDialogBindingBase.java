/*
 * Declares the rate prompt binding: two buttons fixed at construction, and a dialog model and
 * visible flag that subclass setters store and getters return. It has no inflate method of its
 * own.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelRateDialog;

/**
 * The rate prompt as its callers see it: the two buttons, the dialog model and the visible flag.
 */
public abstract class RateDialogBindingBase extends ViewDataBinding {

    public final AppCompatButton noButton;
    public final AppCompatButton rateButton;

    protected ModelRateDialog dialog;
    /**
     * false until a subclass setter stores a value.
     */
    protected boolean visible;

    protected RateDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatButton noButton, AppCompatButton rateButton) {
        super(bindingComponent, root, localFieldCount);
        this.noButton = noButton;
        this.rateButton = rateButton;
    }

    public abstract void setDialog(ModelRateDialog dialog);

    public ModelRateDialog getDialog() {
        // Null until setDialog's implementation stores a model.
        return dialog;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return visible;
    }
}
