/*
 * Declares the activate plan layout binding: a subclass constructor hands in the two buttons, and
 * a subclass's setActivation stores the activation. The static inflate methods pass
 * activity_activate_plan to ViewDataBinding.inflateInternal with the default component and cast
 * the result, so the concrete class returned depends on the registered mapper.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelActivation;

/**
 * The activate plan screen as ActivatePlanActivity sees it: the pick date and search buttons and
 * the activation variable.
 */
public abstract class ActivatePlanBinding extends ViewDataBinding {

    public final Button btnPickEndDate;
    public final Button btnSearch;

    /**
     * Null until setActivation runs; getActivation returns it without checks.
     */
    protected ModelActivation mActivation;

    protected ActivatePlanBinding(Object bindingComponent, View root, int localFieldCount, Button btnPickEndDate, Button btnSearch) {
        super(bindingComponent, root, localFieldCount);
        this.btnPickEndDate = btnPickEndDate;
        this.btnSearch = btnSearch;
    }

    public abstract void setActivation(ModelActivation activation);

    public ModelActivation getActivation() {
        return mActivation;
    }

    public static ActivatePlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivatePlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivatePlanBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }
}
