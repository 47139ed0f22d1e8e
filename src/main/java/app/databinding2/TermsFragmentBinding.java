/*
 * Abstract binding for the fragment_terms layout that exposes its web view as a public final
 * field. The three-argument inflate supplies the default DataBindingComponent. The four-argument
 * form inflates the layout through ViewDataBinding.inflateInternal and casts the result, so a
 * layout whose binding is not a TermsFragmentBinding throws ClassCastException.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class TermsFragmentBinding extends ViewDataBinding {

    public final LollipopFixedWebView webView;

    protected TermsFragmentBinding(Object bindingComponent, View root, int localFieldCount, LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public static TermsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TermsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TermsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, bindingComponent);
    }
}
