/*
 * Abstract base that only forwards the binding component, root view and observed-field count to
 * ViewDataBinding; ContainerBinding extends it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContainerBinding extends ViewDataBinding {

    protected BaseContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
