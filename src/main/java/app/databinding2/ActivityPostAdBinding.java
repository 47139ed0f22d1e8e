/*
 * Connects an ad-posting form to a HomeAd in both directions. executeBindings pushes the ad's
 * image, URL, active flag and priority into the views. On a full pass it also attaches inverse
 * listeners, which copy every user edit straight back into whichever ad is held at that moment.
 * Because the ad is observed, a change it reports marks it dirty and the form is refreshed from
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.util.ImageBindingAdapter;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.HomeAd;

/**
 * Binds activity_post_ad to a HomeAd (variable 3): its image is shown, and the image URL, the
 * ad URL, whether it is active and its priority are edited in both directions. The ad is observed
 * in slot 0, so a new image URL is shown again.
 */
public class ActivityPostAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 to 3 and 6 to 7 are the views with expressions, 4 is the
        // toolbar include, and 5 is the post button, reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{4}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPost, 5);
    }

    /**
     * The post button is public so callers can attach behaviour to it; this binding sets nothing
     * on it.
     */
    public final Button btnPost;
    protected HomeAd mAd;
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final ImageView imageAd;
    private final EditText editImage;
    private final EditText editAdUrl;
    private final Switch switchActive;
    private final EditText editPriority;
    /**
     * Bits: 0x1 ad (set or changed), 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each inverse listener writes one view's current content into the held ad and does nothing
     * when no ad is set.
     */
    private final InverseBindingListener imageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            HomeAd ad = mAd;
            if (ad != null) {
                ad.setImage(TextViewBindingAdapter.getTextString(editImage));
            }
        }
    };
    private final InverseBindingListener adUrlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            HomeAd ad = mAd;
            if (ad != null) {
                ad.setAdUrl(TextViewBindingAdapter.getTextString(editAdUrl));
            }
        }
    };

    private final InverseBindingListener activeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            HomeAd ad = mAd;
            if (ad != null) {
                ad.setActive(switchActive.isChecked());
            }
        }
    };
    private final InverseBindingListener priorityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            HomeAd ad = mAd;
            if (ad != null) {
                String priority = TextViewBindingAdapter.getTextString(editPriority);
                // Empty text becomes 0; for example, "" gives 0 and "12" gives 12.
                ad.setPriority(priority.isEmpty() ? 0 : Integer.parseInt(priority));
            }
        }
    };

    public ActivityPostAdBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPostAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed slot, which holds the ad.
        super(bindingComponent, root, 1);
        this.btnPost = (Button)bindings[5];
        this.toolbarBinding = (ToolbarBinding)bindings[4];
        // Registering the toolbar as a contained binding makes it rebind along with this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageAd = (ImageView)bindings[1];
        this.imageAd.setTag(null);
        this.editImage = (EditText)bindings[2];
        this.editImage.setTag(null);
        this.editAdUrl = (EditText)bindings[3];
        this.editAdUrl.setTag(null);
        this.switchActive = (Switch)bindings[6];
        this.switchActive.setTag(null);
        this.editPriority = (EditText)bindings[7];
        this.editPriority.setTag(null);
        // Links the root view back to this binding.
        this.setRootTag(root);
        // Forces the first full pass, which fills the form and then attaches the inverse
        // listeners.
        this.invalidateAll();
    }

    public static ActivityPostAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_post_ad with the default binding component and returns its binding;
        // attachToRoot decides whether the view is added to root.
        return (ActivityPostAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPostAdBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 3 is the generated id for the ad; any other id returns false.
        if (3 == variableId) {
            this.setAd((HomeAd)value);
        } else {
            return false;
        }
        return true;
    }

    public void setAd(HomeAd ad) {
        // Stops observing the previous ad and observes this one in slot 0; null only stops
        // observing.
        this.updateRegistration(0, ad);
        this.mAd = ad;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public HomeAd getAd() {
        return mAd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the ad reports marks bit 0x1 and returns true, so the form is refreshed from
        // the ad.
        if (localFieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so edits that arrive during the
            // pass are kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        HomeAd ad = this.mAd;
        // Mask 3 is the ad bit plus the full-pass bit. A null ad gives empty texts, the
        // placeholder image, an unchecked switch and a priority of "0".
        if ((dirtyFlags & 3L) != 0L) {
            String image = null;
            String adUrl = null;
            boolean active = false;
            int priority = 0;
            if (ad != null) {
                image = ad.getImage();
                adUrl = ad.getAdUrl();
                active = ad.isActive();
                priority = ad.getPriority();
            }
            // The same image URL drives both the preview and the editable field, so an edit that
            // the ad reports also reloads the preview.
            ImageBindingAdapter.loadImage(this.imageAd, image, getDrawableFromResource(this.imageAd, R.drawable.ic_placeholder_news), null);
            TextViewBindingAdapter.setText(this.editImage, image);
            TextViewBindingAdapter.setText(this.editAdUrl, adUrl);
            CompoundButtonBindingAdapter.setChecked(this.switchActive, active);
            TextViewBindingAdapter.setText(this.editPriority, String.valueOf(priority));
        }
        // On the first pass the views are filled above before these listeners are attached, so
        // filling them does not write back into the ad.
        if ((dirtyFlags & 2L) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.act_post_ad));
            TextViewBindingAdapter.setTextWatcher(this.editImage, null, null, null, this.imageListener);
            TextViewBindingAdapter.setTextWatcher(this.editAdUrl, null, null, null, this.adUrlListener);
            CompoundButtonBindingAdapter.setListeners(this.switchActive, null, this.activeListener);
            TextViewBindingAdapter.setTextWatcher(this.editPriority, null, null, null, this.priorityListener);
        }
        // Binds the toolbar now, so the title set above shows in this pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone meets both masks, 3 and 2, so a full pass reruns every block.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
