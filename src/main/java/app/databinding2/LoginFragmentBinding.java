/*
 * Binds a layout rooted in a ScrollView, with two EditText fields and six button views, and no
 * variables or observed fields. The static table maps eight view ids to array slots 1 to 8, and
 * mapBindings fills a nine-slot array from the inflated hierarchy, with slot 0 the tagged root.
 * The private constructor hands slots 1 to 8 to the superclass in its parameter order, then calls
 * invalidateAll. Rebinding only clears the dirty flag, because there are no expressions to
 * evaluate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

public class LoginFragmentBinding extends BaseLoginFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // The count 9 must equal one root slot plus the eight id slots in sViewsWithIds; a smaller
        // value makes the index-8 read in the private constructor fall past the end of the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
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

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order, with slot 6 third and slot 3 fourth, to follow
        // the superclass parameter sequence; slots 6 and 7 are cast to AppCompatImageView.
        super(bindingComponent, root, 0, (EditText)bindings[1], (EditText)bindings[2], (AppCompatImageView)bindings[6], (TextView)bindings[3], (AppCompatImageView)bindings[7], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[8]);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvBtnForgotPassword, 3);
        sViewsWithIds.put(R.id.tvBtnLogin, 4);
        sViewsWithIds.put(R.id.tvBtnRegister, 5);
        sViewsWithIds.put(R.id.tvBtnFacebook, 6);
        sViewsWithIds.put(R.id.tvBtnGoogle, 7);
        sViewsWithIds.put(R.id.tvBtnSkip, 8);
    }

}
