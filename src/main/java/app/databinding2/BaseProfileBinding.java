package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views or variables; the row keeps its own root reference.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {

    /**
     * Passes everything to ViewDataBinding and keeps no state of its own.
     */
    protected BaseProfileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
