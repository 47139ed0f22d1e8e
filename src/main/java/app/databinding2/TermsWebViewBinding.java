/*
 * Binds a layout with a root LinearLayout and a LollipopFixedWebView found by the myWebView id,
 * with no variables or observed fields. mapBindings fills a two-slot array, with slot 0 from the
 * tagged root and slot 1 from the id table. The private constructor hands slot 1 to
 * FragmentTermsBinding, clears the root's tag and calls invalidateAll. Rebinds only reset the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public class TermsWebViewBinding extends FragmentTermsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TermsWebViewBinding(DataBindingComponent bindingComponent, View view) {
        // The slot count 2 covers the root plus the single id entry; it must grow with
        // sViewsWithIds, or the cast of a higher slot would index past the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TermsWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LollipopFixedWebView)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 1);
    }
}
