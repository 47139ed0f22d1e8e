/*
 * Inflates the home tabs layout and exposes its bottom navigation, view pager and frame container
 * as fields set once in the constructor. Both inflate methods route through inflateInternal, and
 * the second one takes an explicit binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobtown.circleboss.R;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

/**
 * The views of the home tabs layout (fragment_home) that callers read; MainBinding binds them.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    public final BottomNavigationView bnv;
    public final CustomViewPager customViewPager;
    public final FrameLayout mainFrameContainer;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * with it.
     */
    protected MainBindingBase(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bnv, CustomViewPager customViewPager, FrameLayout mainFrameContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bnv = bnv;
        this.customViewPager = customViewPager;
        this.mainFrameContainer = mainFrameContainer;
    }

    public static MainBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal builds the binding class registered for fragment_home, and the cast
        // needs that class to extend this one.
        return (MainBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
}
