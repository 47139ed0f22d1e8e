/*
 * Binds the ask-login dialog. mapBindings places the root LinearLayout in slot 0 and the cancel
 * and login views in slots 1 and 2, found by their ids and exposed as public fields. The static
 * inflate methods build it from the dialog_ask_login layout through the default binding component.
 * With no variables, the dirty flag only tracks whether the first binding pass has run:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * Binding for the ask-login dialog layout, which has no variables: the dialog sets its own click
 * listeners on the two buttons (ids btnLogin and btnCancel).
 */
public class DialogAskLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvBtnCancel;
    public final TextView tvBtnLogin;

    public DialogAskLoginBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 and the two buttons, found through their ids, at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DialogAskLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The static block maps btnCancel to slot 1 and btnLogin to slot 2, so the cast order here
        // must match it.
        this.tvBtnCancel = (TextView)bindings[1];
        this.tvBtnLogin = (TextView)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's binding tag is no longer needed once mapping is done, so it is cleared.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static DialogAskLoginBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is not yet in any view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static DialogAskLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogAskLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ask_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnLogin, 2);
    }
}
