/*
 * Abstract binding for the help-article layout, with two inflate helpers that inflate
 * activty_faq_detail through the default binding component and cast the result to this type. A
 * concrete subclass implements setHelp and must store into mHelp for getHelp to return the value.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelHelp;

/**
 * The help article screen as FaqDetailActivity sees it: the help variable.
 */
public abstract class FaqDetailBinding extends ViewDataBinding {

    protected ModelHelp mHelp;

    protected FaqDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHelp(ModelHelp help);

    public ModelHelp getHelp() {
        return mHelp;
    }

    public static FaqDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FaqDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activty_faq_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FaqDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached.
        return inflate(inflater, null, false);
    }
}
