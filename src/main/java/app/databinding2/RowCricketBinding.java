/*
 * Binds one ModelGame to an eight-view card row and sends taps on the card to an
 * ItemClickCallback. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits. It fills the team, date, status and
 * details views when the item bit or the all bit is set, and attaches the card's click listener
 * only on an all pass. A tap reaches onClick, which reads the current callback and item at that
 * moment, so the two may be set in either order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

import app.listener.click.ClickListener;
import app.ui.callback.ItemClickCallback;
import app.ui.util.ImageBindingAdapter;

/**
 * A game row: the item (14) gives both teams' names and images, the date, the status and the
 * details, and a tap on the row calls the callback (34) with the row and the game.
 */
public class RowCricketBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 item, 0x2 callback, 0x4 everything.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootLayout;
    private final ImageView team1Image;
    private final TextView team1Name;
    private final TextView team2Name;
    private final ImageView team2Image;
    private final TextView dateText;
    private final TextView statusText;
    private final TextView detailsText;
    private final View.OnClickListener rootClickListener;
    private ModelGame item;
    private ItemClickCallback callback;

    public RowCricketBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns an array of 8 slots, and the private constructor reads them by index
        // 0 to 7, so the order of its casts has to match this layout's views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private RowCricketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares no observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (CardView) bindings[0];
        // Each view's tag is reset to null once the view has been taken from its slot.
        this.rootLayout.setTag(null);
        this.team1Image = (ImageView) bindings[1];
        this.team1Image.setTag(null);
        this.team1Name = (TextView) bindings[2];
        this.team1Name.setTag(null);
        this.team2Name = (TextView) bindings[3];
        this.team2Name.setTag(null);
        this.team2Image = (ImageView) bindings[4];
        this.team2Image.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.detailsText = (TextView) bindings[7];
        this.detailsText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // A single listener with source id 1 is built here and reused for every tap; onClick
        // ignores the id.
        this.rootClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with just the all bit 4, so the first executeBindings fills
        // every view and attaches the listener.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 14 and 34 are taken; any other id returns false so the caller knows this
        // binding has no such variable.
        if (14 == variableId) {
            this.setItem((ModelGame) value);
        } else if (34 == variableId) {
            this.setCallback((ItemClickCallback) value);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(ModelGame item) {
        this.item = item;
        // The bit is set under the lock so it cannot be lost while executeBindings reads and
        // clears the flags on another thread.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ModelGame getItem() {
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
        // Reading and zeroing in one locked step means a setter that runs after this point leaves
        // a fresh bit for its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelGame item = this.item;
        ModelTeam team1 = null;
        ModelTeam team2 = null;
        String team1NameText = null;
        String team1ImageUrl = null;
        String team2NameText = null;
        String team2ImageUrl = null;
        String itemDateText = null;
        String itemStatus = null;
        CharSequence itemDetailsText = null;
        // Mask 5 is the item bit or the all bit. For example, setItem right after construction
        // gives 4 | 1 = 5, so both blocks run. A later setCallback alone gives 2, and since 2 & 5
        // = 0 and 2 & 4 = 0, no view is touched.
        if ((dirtyFlags & 5L) != 0L) {
            // With a null item every value stays null, so the texts are set to null and both
            // images are loaded with a null URL. A null team likewise leaves only its own name and
            // URL null.
            if (item != null) {
                team1 = item.getTeam1();
                team2 = item.getTeam2();
                itemDateText = item.getDateText();
                itemStatus = item.getStatusOneLine();
                itemDetailsText = item.getDetailsText();
            }
            if (team1 != null) {
                team1NameText = team1.getName();
                team1ImageUrl = team1.getImage();
            }
            if (team2 != null) {
                team2NameText = team2.getName();
                team2ImageUrl = team2.getImage();
            }
            // Both team images get the same cricket placeholder drawable, looked up from the image
            // view's resources on each pass.
            ImageBindingAdapter.loadImage(this.team1Image, team1ImageUrl, getDrawableFromResource(this.team1Image, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.team1Name, team1NameText);
            TextViewBindingAdapter.setText(this.team2Name, team2NameText);
            ImageBindingAdapter.loadImage(this.team2Image, team2ImageUrl, getDrawableFromResource(this.team2Image, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.dateText, itemDateText);
            TextViewBindingAdapter.setText(this.statusText, itemStatus);
            TextViewBindingAdapter.setText(this.detailsText, itemDetailsText);
        }
        // The listener reads the callback and item when tapped, so it is attached once.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, for instance between a setter and the next
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: pending item or callback bits are dropped, but bit 4
            // already covers every view and the listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ItemClickCallback callback = this.callback;
        // A tap before any callback is set does nothing; the item passed on may still be null if
        // none was set.
        if (callback != null) {
            callback.onItemClick(view, this.item);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
