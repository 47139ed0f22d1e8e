/*
 * Keeps the activate plan views and a ModelActivation in step. setActivation registers the
 * activation as observed field 0 and sets bit 0x1, and any property change on it sets the same bit
 * through onFieldChange; executeBindings then rereads all four strings. The two text watchers are
 * attached only on a full rebind, and they write typed email and days back into the activation,
 * which can fire a field change and refresh the shown dates. The included toolbar binding is
 * rebound, invalidated and checked for pending work along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelActivation;

/**
 * Binds activity_activate_plan to a ModelActivation (variable 2): email and days are edited in
 * both directions, the start and end dates are shown. The activation is observed in slot 0, so a
 * new end date (days typed or a date picked) is shown again.
 */
public class ActivityActivatePlanBinding extends ActivatePlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: 0 to 4 are the root and its four text views, 5 is the toolbar
        // included under the root (index 0), and 6 and 7 are the buttons found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{5}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPickEndDate, 6);
        sViewsWithIds.put(R.id.btnSearch, 7);
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final EditText editEmail;
    private final EditText editDays;
    private final TextView textStartDate;
    private final TextView textEndDate;
    /**
     * Bits: 0x1 activation (set or changed), 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Copies the email box text into the current activation on every text change; does nothing
     * while no activation is set.
     */
    private final InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModelActivation activation = mActivation;
            if (activation != null) {
                activation.setEmail(TextViewBindingAdapter.getTextString(editEmail));
            }
        }
    };
    private final InverseBindingListener daysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModelActivation activation = mActivation;
            if (activation != null) {
                activation.setDays(TextViewBindingAdapter.getTextString(editDays));
            }
        }
    };

    public ActivityActivatePlanBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityActivatePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved: slot 0, filled by setActivation.
        super(bindingComponent, root, 1, (Button)bindings[6], (Button)bindings[7]);
        this.toolbarBinding = (ToolbarBinding)bindings[5];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.editEmail = (EditText)bindings[1];
        this.editEmail.setTag(null);
        this.editDays = (EditText)bindings[2];
        this.editDays.setTag(null);
        this.textStartDate = (TextView)bindings[3];
        this.textStartDate.setTag(null);
        this.textEndDate = (TextView)bindings[4];
        this.textEndDate.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings also writes the toolbar title and
        // attaches both text watchers.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 2 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (2 == variableId) {
            this.setActivation((ModelActivation)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivation(ModelActivation activation) {
        // Moves the slot 0 observer to the new activation so its property changes reach
        // onFieldChange.
        this.updateRegistration(0, activation);
        this.mActivation = activation;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Any property of the activation: the days and end date change together.
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a bit set while binding runs is kept
            // for the next pass instead of lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelActivation activation = this.mActivation;
        // Mask 3 covers both the activation bit and the full-rebind bit; for example after
        // setActivation alone the flags are 0x1, so the four texts are rewritten but the title and
        // watchers are not.
        if ((dirtyFlags & 3L) != 0L) {
            String email = null;
            String days = null;
            String startTime = null;
            String endTime = null;
            // With no activation all four strings stay null, so the views are given null text.
            if (activation != null) {
                email = activation.getEmail();
                days = activation.getDays();
                startTime = activation.getStartTimeString();
                endTime = activation.getEndTimeString();
            }
            // The adapter skips the write when the shown text already matches, so echoing back a
            // value just typed does not reset the field.
            TextViewBindingAdapter.setText(this.editEmail, email);
            TextViewBindingAdapter.setText(this.editDays, days);
            TextViewBindingAdapter.setText(this.textStartDate, startTime);
            TextViewBindingAdapter.setText(this.textEndDate, endTime);
        }
        // Watchers do not depend on the activation, so they are attached only on a full rebind.
        if ((dirtyFlags & 2L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_activate_plan));
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.editDays, null, null, null, this.daysListener);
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
            // Assigned, not or-ed, so only the full-rebind bit is set; mask 3 in executeBindings
            // still catches it.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
