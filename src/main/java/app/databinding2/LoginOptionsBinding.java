/*
 * Binds a layout rooted in a ScrollView that also tracks an inner LinearLayout, with no variables
 * or observed fields. mapBindings fills a ten-slot array: slots 0 and 1 come from the tagged root
 * and the tagged LinearLayout, and slots 2 to 9 from the eight ids in sViewsWithIds. The private
 * constructor passes slots 2 to 9 to BaseLoginOptionsBinding, keeps slots 0 and 1, clears their
 * tags and calls invalidateAll. executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

public class LoginOptionsBinding extends BaseLoginOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final LinearLayout buttonLayout;

    public LoginOptionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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

    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Email and password come from slots 4 and 5 but lead the argument list, followed by slots
        // 2, 6 and 3, so any change to the id table requires updating these indices as well.
        super(bindingComponent, root, 0, (EditText)bindings[4], (EditText)bindings[5], (View)bindings[2], (TextView)bindings[6], (View)bindings[3], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9]);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.buttonLayout = (LinearLayout)bindings[1];
        this.buttonLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the tagged ScrollView and
        // LinearLayout.
        sViewsWithIds.put(R.id.tvBtnFacebook, 2);
        sViewsWithIds.put(R.id.tvBtnGoogle, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.tvBtnForgotPassword, 6);
        sViewsWithIds.put(R.id.tvBtnLogin, 7);
        sViewsWithIds.put(R.id.tvBtnRegister, 8);
        sViewsWithIds.put(R.id.tvBtnSkip, 9);
    }

}
