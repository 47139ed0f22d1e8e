/*
 * Gives the terms layout's binding the FragmentTermsBinding type, while all of its views, the web
 * view included, live in TermsFragmentBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * The name TermsFragment uses for the terms layout's binding; TermsWebViewBinding is built for it.
 */
public abstract class FragmentTermsBinding extends TermsFragmentBinding {

    protected FragmentTermsBinding(Object bindingComponent, View root, int localFieldCount, LollipopFixedWebView webView) {
        // Only forwards its arguments; this type adds no fields.
        super(bindingComponent, root, localFieldCount, webView);
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails unless the binding built for fragment_terms extends this type.
        return (FragmentTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, bindingComponent);
    }
}
