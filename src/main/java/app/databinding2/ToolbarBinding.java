package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The default toolbar as its includers see it: the toolbar, its inner bar, the back button, the
 * title view and the title variable.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout llToolbar;
    public final ImageView ivBack;
    public final TextView tvToolbarTitle;

    /**
     * Set by the subclass in setTitle. getTitle returns the last value stored there.
     */
    protected String title;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                             LinearLayout llToolbar, ImageView ivBack, TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.llToolbar = llToolbar;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Each subclass decides how the title reaches tvToolbarTitle.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
