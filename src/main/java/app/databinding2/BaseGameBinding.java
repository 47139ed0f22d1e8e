/*
 * Abstract binding base that keeps a ModelGame and an ItemClickCallback in protected fields for
 * subclasses; its constructor only forwards the component, root view and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;
import app.ui.callback.ItemClickCallback;

public abstract class BaseGameBinding extends ViewDataBinding {

    protected ModelGame game;
    protected ItemClickCallback handler;

    protected BaseGameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
