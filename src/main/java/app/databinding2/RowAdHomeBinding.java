/*
 * Binds a home ad row. setItem and setCallback store their value, raise a dirty bit and request a
 * rebind. executeBindings takes and clears the flags under the lock, reloads the image when the
 * item bit or the everything bit is set, and attaches the row's click listener only on the
 * everything pass. Taps come back through onClick, which reads the current callback and item, so
 * later changes to either need no rebinding of the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.HomeAd;

import app.listener.click.ClickListener;
import app.ui.callback.ItemClickCallback;
import app.ui.util.ImageBindingAdapter;

/**
 * A home ad row: the item (14) gives the image, and a tap on the row calls the callback (34) with
 * the row and the item.
 */
public class RowAdHomeBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 item, 0x2 callback, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootLayout;
    private final ImageView adImage;
    private final View.OnClickListener rootClickListener;
    private HomeAd item;
    private ItemClickCallback callback;

    public RowAdHomeBinding(DataBindingComponent bindingComponent, View view) {
        // sViewsWithIds is null, so mapBindings fills slots 0 and 1 without an id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private RowAdHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.adImage = (ImageView) bindings[1];
        // Cleared because the image is bound here, like the root.
        this.adImage.setTag(null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId in onClick, which ignores it because the row has one
        // listener.
        this.rootClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (14 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            this.setItem((HomeAd) value);
        } else if (34 == variableId) {
            this.setCallback((ItemClickCallback) value);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(HomeAd item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        // Requests a pass; the bit set above decides what that pass redraws.
        super.requestRebind();
    }

    public HomeAd getItem() {
        return item;
    }

    public void setCallback(ItemClickCallback callback) {
        this.callback = callback;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public ItemClickCallback getCallback() {
        return callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeAd item = this.item;
        // Stays null when the item is null, so the loader gets a null image together with the
        // placeholder drawable.
        String itemImage = null;
        // Mask 5 is the item bit plus the everything bit. For example, setItem alone leaves 1 and
        // reloads the image; setCallback alone leaves 2 and skips it.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                itemImage = item.getImage();
            }
            // The placeholder is resolved from the image view's resources on each reload.
            ImageBindingAdapter.loadImage(this.adImage, itemImage, getDrawableFromResource(this.adImage, R.drawable.ic_placeholder_cricket), null);
        }
        // The listener reads the callback and item when tapped, so it is attached once.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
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
            // Replaces all bits with 4, which both masks in executeBindings include.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copied into a local so that the null check and the call see the same callback.
        ItemClickCallback callback = this.callback;
        if (callback != null) {
            // Passes the tapped view and the item as they are now. A null item is passed on
            // unchanged.
            callback.onItemClick(view, this.item);
        }
    }

    static {
        sIncludes = null;
        // No id table: both views are reached through the layout's binding tags.
        sViewsWithIds = null;
    }
}
