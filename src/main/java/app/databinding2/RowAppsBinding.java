/*
 * Binds an app row with an image, an admin-only button bar and three click sources. setItem and
 * setCallback record their value, raise a dirty bit and request a rebind. executeBindings reloads
 * the image and sets the admin bar's visibility on the item or everything bits, and attaches all
 * three listeners only on the everything pass. Each tap goes to onClick, which reads the current
 * callback and item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.HomeAd;

import app.listener.click.ClickListener;
import app.ui.callback.ItemClickCallback;
import app.ui.util.ImageBindingAdapter;

/**
 * A home ad row: the item (14) gives the image and, for an admin, shows the edit and delete
 * buttons. A tap on the row or on either button calls the callback (34) with the view tapped and
 * the item.
 */
public class RowAppsBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 item, 0x2 callback, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootLayout;
    private final ImageView adImage;
    /**
     * Shown or hidden on each item pass, according to the item's admin flag.
     */
    private final LinearLayout adminLayout;
    private final AppCompatButton btnEdit;
    private final AppCompatButton btnDelete;
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;
    private HomeAd item;
    private ItemClickCallback callback;

    public RowAppsBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root, the image and the admin layout come from binding tags, and the two
        // buttons come from the id table at 3 and 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RowAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.adImage = (ImageView) bindings[1];
        this.adImage.setTag(null);
        this.adminLayout = (LinearLayout) bindings[2];
        // The two buttons below keep their tags, because they are found by id rather than tag.
        this.adminLayout.setTag(null);
        this.btnEdit = (AppCompatButton) bindings[3];
        this.btnDelete = (AppCompatButton) bindings[4];
        this.setRootTag(root);
        // Sources 1 to 3 all hand the tapped view and the item to the callback, which tells them
        // apart by the view's id.
        this.rootClickListener = new ClickListener(this, 1);
        this.editClickListener = new ClickListener(this, 2);
        this.deleteClickListener = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (14 == variableId) {
            // A non-HomeAd value makes this cast throw ClassCastException.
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
        // The new callback takes effect on the next tap even before this rebind runs, since
        // onClick reads the field directly.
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
        String itemImage = null;
        // Defaults to false, so a null item hides the admin bar.
        boolean itemAdmin = false;
        // Mask 5 is the item bit or the everything bit. For example, flags of 2 from setCallback
        // alone leave the image and admin bar untouched.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                itemImage = item.getImage();
                itemAdmin = item.isAdmin();
            }
            ImageBindingAdapter.loadImage(this.adImage, itemImage, getDrawableFromResource(this.adImage, R.drawable.ic_placeholder_cricket), null);
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the row.
            this.adminLayout.setVisibility(itemAdmin ? View.VISIBLE : View.GONE);
        }
        // The listeners read the callback and item when tapped, so they are attached once.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.btnEdit.setOnClickListener(this.editClickListener);
            this.btnDelete.setOnClickListener(this.deleteClickListener);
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
            // 4 alone suffices: both masks in executeBindings test it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local, so the null check and the call use the same reference.
        ItemClickCallback callback = this.callback;
        if (callback != null) {
            // The sourceId is not used. With a null callback, taps on all three sources do
            // nothing.
            callback.onItemClick(view, this.item);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 3 and 4 are the slots the constructor casts to the edit and delete buttons.
        sViewsWithIds.put(R.id.btnEdit, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
    }
}
