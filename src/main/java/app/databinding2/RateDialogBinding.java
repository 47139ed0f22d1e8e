/*
 * Binds a ModelRateDialog and a visibility flag onto a card layout that holds a title and two
 * buttons. Setters and change events from the observed dialog set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bit masks intersect them. The constructor expects the mapped view array in a fixed
 * order: card at index 0, title at 1, and the two buttons at 2 and 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelRateDialog;

import app.ui.util.ImageBindingAdapter;

public class RateDialogBinding extends RateDialogBindingBase {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views' Ids
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit meanings: 0x1 means the dialog was replaced or reported field id 0, 0x2 means visible
     * changed, 0x4, 0x8 and 0x10 mean dialog field ids 30, 31 and 38 changed, and 0x20 forces a
     * full refresh. The constructor's invalidateAll overwrites the initial -1 with 0x20.
     */
    private long dirtyFlags = -1;

    // View Binding Members
    private final CardView cardView;
    private final TextView titleView;

    public RateDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 views of the inflated layout into the array that the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 8 and 28 belong to this layout; returning false for any other id tells
        // the caller the variable was not applied.
        if (8 == variableId) {
            setDialog((ModelRateDialog) variable);
        } else if (28 == variableId) {
            setVisible((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so the next pass rewrites all
            // four views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; the dialog is the only one, under local field
        // id 0.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);

        this.noButton.setTag(null);
        this.rateButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);

        // Forces the first executeBindings to fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void setDialog(ModelRateDialog dialog) {
        // Registering under local field 0 replaces any previously observed dialog, so property
        // changes of the new one reach onFieldChange.
        updateRegistration(0, dialog);
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // visible is a plain boolean and is not observed; this setter is the only place that
        // raises bit 0x2.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the dialog) is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDialog((ModelRateDialog) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialog(ModelRateDialog dialog, int fieldId) {

        // Example: a change with fieldId 30 sets 0x4, which falls only in mask 0x25, so the next
        // pass re-reads and sets just the title.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means changes that arrive while views are
            // being updated set fresh bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ModelRateDialog dialog = this.dialog;
        boolean visible = this.visible;
        String dialogBtnNegative = null;
        String dialogBtnPositive = null;
        String dialogTitle = null;
        // 0x3d covers every bit except 0x2, so a change to visible alone skips reading the dialog.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With a null dialog the strings stay null and the bound text views receive null
                // text.
                if (dialog != null) {
                    // read dialog.btnPositive
                    dialogBtnPositive = dialog.getBtnPositive();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (dialog != null) {
                    // read dialog.btnNegative
                    dialogBtnNegative = dialog.getBtnNegative();
                }
            }
        }

        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.noButton, dialogBtnNegative);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.rateButton, dialogBtnPositive);
        }
        // 0x22 fires on a visible change or a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {
            ImageBindingAdapter.bindVisibility(this.cardView, visible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dialogTitle);
        }
    }

}
