/*
 * Maps the drawer header's root and five id'd views into fields, the five public for callers to
 * fill. There are no expressions, so each pass only clears the dirty flags; the slot of each view
 * follows the id table in the static block.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

/**
 * The drawer header: profile image, user name, number, email and login button. It has no
 * variables; ActivityHome fills the views itself.
 */
public class LayoutHeaderNavigationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public final ImageView civProfileImage;
    public final TextView tvUsername;
    public final TextView tvLocation;
    public final TextView tvEmail;
    public final AppCompatButton btnLogin;

    public LayoutHeaderNavigationBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root, 1 to 5 the id'd views of sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order must match the puts in the static block; changing one means changing both.
        this.civProfileImage = (ImageView) bindings[1];
        this.tvUsername = (TextView) bindings[2];
        this.tvLocation = (TextView) bindings[3];
        this.tvEmail = (TextView) bindings[4];
        this.btnLogin = (AppCompatButton) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; the id'd views are found by id and keep their tags.
        this.rootLayout.setTag(null);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from this binding, so only the flags are reset.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll writes under.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 so hasPendingBindings is true until the scheduled pass runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // Keys are view ids, and values are the slot indices read by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.tvLocation, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
    }
}
