/*
 * Gives the edit HTML screen direct access to its preview checkbox, text editor, web view and save
 * button, with no model to bind. executeBindings only writes the toolbar title when the
 * full-rebind bit is set and then runs the toolbar's own bindings; invalidateAll and
 * hasPendingBindings reach into the toolbar as well, so the two stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

/**
 * Binds activity_edit_html: the editor, its preview web view, the preview switch and the save
 * button, under the default toolbar. No variables.
 */
public class ActivityEditHtmlBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root layout, 1 the toolbar included under it, 2 to 5 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbPreview, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.myWebView, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }

    public final CheckBox cbPreview;
    public final EditText et;
    public final LollipopFixedWebView myWebView;
    public final Button btnSave;
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityEditHtmlBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEditHtmlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing here reacts to model changes.
        super(bindingComponent, root, 0);
        // The four public views come from the slots the id table assigns, in the order it lists
        // them.
        this.cbPreview = (CheckBox)bindings[2];
        this.et = (EditText)bindings[3];
        this.myWebView = (LollipopFixedWebView)bindings[4];
        this.btnSave = (Button)bindings[5];
        this.toolbarBinding = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityEditHtmlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityEditHtmlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_html, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditHtmlBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There are no variables; every id is reported as handled and nothing is stored.
        return true;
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
        // Bit 0x1 is the only flag; invalidateAll sets it and the constructor calls invalidateAll,
        // so the title appears on the first pass.
        if ((dirtyFlags & 1L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_edit_html));
        }
        // Runs after the title is set, so the toolbar shows it in the same pass.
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
            this.mDirtyFlags = 1L;
        }
        // Invalidating the toolbar too makes its next pass rebind everything it shows.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
