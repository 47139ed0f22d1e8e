/*
 * Holds two variables for the dummy screen and applies only one of them: a drawable resource id
 * that executeBindings sets on the image view. The activity variable is stored and announced
 * through notifyPropertyChanged but drives no view. There is no include and no id lookup, so the
 * two mapped slots are the root layout and the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.ActivityDummy;

/**
 * Binds activity_dummy: the icon variable (19) is drawn by the image; the activity (27) is only
 * held.
 */
public class ActivityDummyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 activity, 0x2 icon, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView imageIcon;
    protected ActivityDummy mActivity;
    protected int mIcon;

    public ActivityDummyBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 the root layout, 1 the image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityDummyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageIcon = (ImageView)bindings[1];
        this.imageIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityDummyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dummy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDummyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 27 and 19 are handled; the icon value is unboxed from Integer, so a null value
        // for id 19 throws.
        if (27 == variableId) {
            this.setActivity((ActivityDummy)value);
        } else if (19 == variableId) {
            this.setIcon((Integer)value);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(ActivityDummy activity) {
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces the change to listeners on this binding before scheduling the rebind.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public ActivityDummy getActivity() {
        return mActivity;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
        synchronized(this) {
            // Bit 0x2 makes the next pass reapply the image.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public int getIcon() {
        return mIcon;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Zero means no icon was set: the layout's own image stays.
        if ((dirtyFlags & 6L) != 0L && this.mIcon != 0) {
            // Reached only when the icon bit 0x2 or the full-rebind bit 0x4 is set: after
            // setActivity alone the flags are 0x1, and 0x1 & 6 is 0, so the image is left as is.
            this.imageIcon.setImageResource(this.mIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings, so only this binding's flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit 0x4, which mask 6 also accepts.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Null tables: nothing is included and no view is looked up by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
