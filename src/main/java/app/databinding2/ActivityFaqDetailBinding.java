/*
 * Shows one help entry: setHelp stores it and sets bit 0x1, and executeBindings copies its title
 * as plain text and its body, parsed with Html.fromHtml, into the two text views. The help is not
 * observed, so later edits to the same object appear only after setHelp or invalidateAll is called
 * again. The toolbar title is written only on a full rebind.
 */
package app.databinding2;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelHelp;

/**
 * Binds activty_faq_detail to a ModelHelp (variable 10): its title, and its body read as HTML.
 */
public class ActivityFaqDetailBinding extends FaqDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 the root, 1 and 2 the title and body views, 3 the toolbar included under
        // the root; no view is found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{3}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = null;
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final TextView textTitle;
    private final TextView textBody;
    /**
     * Bits: 0x1 help, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaqDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFaqDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarBinding = (ToolbarBinding)bindings[3];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (TextView)bindings[1];
        this.textTitle.setTag(null);
        this.textBody = (TextView)bindings[2];
        this.textBody.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            this.setHelp((ModelHelp)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHelp(ModelHelp help) {
        this.mHelp = help;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the title and body.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelHelp help = this.mHelp;
        // Mask 3 covers both the help bit and the full-rebind bit, so the texts refresh on either;
        // after setHelp alone the flags are 0x1, so the toolbar title is skipped.
        if ((dirtyFlags & 3L) != 0L) {
            String title = null;
            String body = null;
            if (help != null) {
                title = help.getTitle();
                body = help.getBody();
            }
            TextViewBindingAdapter.setText(this.textTitle, title);
            // A null body, or no help at all, sets null text without calling Html.fromHtml; a body
            // such as <b>Hi</b> is shown bold.
            TextViewBindingAdapter.setText(this.textBody, body != null ? Html.fromHtml(body) : null);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // The title string is resolved from the root view's resources on each full rebind.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.help));
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than or-ed; bit 0x2 alone still passes mask 3, so everything is
            // rebound.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
