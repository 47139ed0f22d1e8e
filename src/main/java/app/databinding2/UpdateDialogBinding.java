/*
 * Fills a dialog from a ModelSettings: the title depends on its critical-update flag, the notes
 * block's visibility flag is true only for non-empty release notes, and two buttons forward clicks
 * to an ItemClickCallback. setSettings observes the settings as local field 0 and sets dirty bit
 * 1, setHandler sets bit 2 and invalidateAll sets bit 4. executeBindings snapshots and clears the
 * bits, recomputes text and visibility when bit 1 or 4 is set, and attaches click listeners only
 * on bit 4. A change notification from the settings sets bit 1 again through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelSettings;
import app.ui.callback.ItemClickCallback;
import app.ui.util.ImageBindingAdapter;
import app.listener.click.ClickListener;

public class UpdateDialogBinding extends BaseUpdateDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 come from setSettings, setHandler and invalidateAll; bits 8, 16, 32 and 64
     * are added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout titleLayout;
    private final TextView titleText;
    private final LinearLayout notesLayout;
    private final TextView notesText;
    private final View.OnClickListener positiveClickListener;
    private final View.OnClickListener negativeClickListener;

    public UpdateDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if(14 == variableId) {
            this.setSettings((ModelSettings)value);
        } else {
            if(34 != variableId) {
                return false;
            }

            this.setHandler((ItemClickCallback)value);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ModelSettings settings = this.settings;
        // Masking with 5 keeps bits 1 and 4, so a rebind caused only by setHandler (bit 2) skips
        // all text and visibility work; the handler is read at click time.
        long settingsDirty = dirtyFlags & 5L;
        Boolean criticalUpdate = null;
        String titleTextStr = null;
        boolean notesVisible = false;
        String releaseNotes;
        boolean hasReleaseNotes;
        if(settingsDirty != 0L) {
            // Null settings leave the flag null, which safeUnbox turns into false, so the
            // optional-update message is chosen, the notes text is set to null and notesVisible
            // stays false.
            if(settings != null) {
                criticalUpdate = settings.is_critical_update();
                releaseNotes = settings.getRelease_notes();
            } else {
                releaseNotes = null;
            }

            boolean critical = ViewDataBinding.safeUnbox(criticalUpdate);
            hasReleaseNotes = releaseNotes != null;
            if(settingsDirty != 0L) {
                // Bits 64 and 32 record which branch of the critical flag was taken; nothing later
                // in this method reads them.
                dirtyFlags |= critical ? 64L : 32L;
            }

            if((dirtyFlags & 5L) != 0L) {
                if(hasReleaseNotes) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            titleTextStr = this.titleText.getResources().getString(critical ? R.string.update_msg_critical : R.string.update_msg_optional);
        } else {
            releaseNotes = null;
            hasReleaseNotes = false;
        }

        // True only when bit 16 is set and the notes are non-empty: notes "v2 fixes" give true and
        // "" gives false, while null notes never set bit 16, so the result is false.
        boolean notesNotEmpty = (dirtyFlags & 16L) != 0L ? !(releaseNotes != null ? releaseNotes.isEmpty() : false) : false;
        long settingsDirtyAfter = 5L & dirtyFlags;
        // Visibility needs a dirty pass with non-null, non-empty notes; with "" notesVisible stays
        // false while the notes text is still set to the empty string.
        if(settingsDirtyAfter != 0L && hasReleaseNotes) {
            notesVisible = notesNotEmpty;
        }

        if((dirtyFlags & 4L) != 0L) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
        }

        if(settingsDirtyAfter != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextStr);
            ImageBindingAdapter.setVisible(this.notesLayout, notesVisible);
            TextViewBindingAdapter.setText(this.notesText, releaseNotes);
        }

    }

    public void setSettings(ModelSettings settings) {
        // Registers this binding as observer of the new settings under local field 0, replacing
        // any earlier registration, so its change notifications reach onFieldChange.
        this.updateRegistration(0, settings);
        this.settings = settings;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(ItemClickCallback handler) {
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onSettingsChanged((ModelSettings)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSettingsChanged(ModelSettings object, int fieldId) {
        // Field id 0 sets bit 1 and returns true so the framework requests a rebind; any other
        // field id returns false and no rebind follows.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the observed slot used by setSettings; all six slots come
        // from binding tags since there is no id table, with slots 4 and 5 being the two buttons.
        super(bindingComponent, root, 1, (AppCompatButton)bindings[4], (AppCompatButton)bindings[5]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleLayout = (LinearLayout)bindings[0];
        this.titleLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.notesLayout = (LinearLayout)bindings[2];
        this.notesLayout.setTag(null);
        this.notesText = (TextView)bindings[3];
        this.notesText.setTag(null);
        this.setRootTag(root);
        this.positiveClickListener = new ClickListener(this, 1);
        this.negativeClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ItemClickCallback handler;
        switch(sourceId) {
            case 1:
                handler = this.handler;
                if(handler != null) {
                    handler.onItemClick(view, null);
                }
                break;
            case 2:
                handler = this.handler;
                if(handler != null) {
                    handler.onItemClick(view, null);
                }
                break;
            default:
                break;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
