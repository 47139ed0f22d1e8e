/*
 * Connects a match-detail screen's views to a game, an activity, a title and a clap count. Each
 * setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the view groups whose mask
 * they meet. The included toolbar is a child binding: it receives the title and is bound at the
 * end of the same pass. Share clicks reach onClick through ClickListener objects, which route them
 * by source id to whatever activity is held at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.click.ClickListener;
import app.ui.util.ImageBindingAdapter;
import com.google.android.material.tabs.TabLayout;
import com.mobtown.circleboss.R;
import com.varunest.sparkbutton.SparkButton;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

/**
 * Binds activity_match_detail to a ModelGame (variable 8): both teams' images and names, the date,
 * the status and the clap count. The title (30) goes to the toolbar; the share texts call the
 * activity (27), and the admin actions show only for an admin. The game is observed in slot 0, so
 * a clap or a new date is shown again.
 */
public class ActivityMatchDetailBinding extends MatchDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen binding slots: 0 is the root, 1 to 10 are the views with expressions, 11 is
        // the included toolbar, and 12 to 16 are views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar layout is included directly under the root (slot 0), and its binding lands
        // in slot 11.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{11}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actions, 12);
        sViewsWithIds.put(R.id.clapBtn, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
    }

    /**
     * The toolbar is a child binding, so it is invalidated and checked for pending work together
     * with this one.
     */
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final ImageView imageTeam1;
    private final TextView textTeam1;
    private final TextView textTeam2;
    private final ImageView imageTeam2;
    private final TextView textDate;
    private final TextView textStatus;
    private final TextView textClaps;
    private final TextView textWhatsapp;
    private final TextView textFacebook;
    private final TextView textFacebookLite;
    /**
     * These three listeners are created once, in the constructor, and attached to the share texts
     * only on a full binding pass.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * Bits: 0x1 game (set or changed), 0x2 activity, 0x4 title, 0x8 claps, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityMatchDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 17-entry array, indexed as
        // described for sIncludes and sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ActivityMatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; only the game, in slot 0, is observed. The
        // admin-actions include is bound only when its view is present, so actions can be null,
        // and executeBindings checks for that.
        super(bindingComponent, root, 1, bindings[12] != null ? LayoutAdminActionsBinding.bind((View)bindings[12]) : null, (LinearLayout)bindings[16], (SparkButton)bindings[13], (TabLayout)bindings[14], (CustomViewPager)bindings[15]);
        this.toolbarBinding = (ToolbarBinding)bindings[11];
        // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
        // one.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to locate this view in the layout.
        this.rootLayout.setTag(null);
        this.imageTeam1 = (ImageView)bindings[1];
        this.imageTeam1.setTag(null);
        this.textTeam1 = (TextView)bindings[2];
        this.textTeam1.setTag(null);
        this.textTeam2 = (TextView)bindings[3];
        this.textTeam2.setTag(null);
        this.imageTeam2 = (ImageView)bindings[4];
        this.imageTeam2.setTag(null);
        this.textDate = (TextView)bindings[5];
        this.textDate.setTag(null);
        this.textStatus = (TextView)bindings[6];
        this.textStatus.setTag(null);
        this.textClaps = (TextView)bindings[7];
        this.textClaps.setTag(null);
        this.textWhatsapp = (TextView)bindings[8];
        this.textWhatsapp.setTag(null);
        this.textFacebook = (TextView)bindings[9];
        this.textFacebook.setTag(null);
        this.textFacebookLite = (TextView)bindings[10];
        this.textFacebookLite.setTag(null);
        // Links the root view back to this binding object.
        this.setRootTag(root);
        // Source ids: 1 WhatsApp, 2 Facebook, 3 Facebook Lite.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        // Forces the first full pass, which fills every view and attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 8, 27, 30 and 4 are the generated variable ids for game, activity, title and claps.
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (8 == variableId) {
            this.setGame((ModelGame)value);
        } else if (27 == variableId) {
            this.setActivity((MatchDetailActivity)value);
        } else if (30 == variableId) {
            this.setTitle((String)value);
        } else if (4 == variableId) {
            this.setClaps((Integer)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setGame(ModelGame game) {
        // Stops observing the previous game and starts observing this one in slot 0; with null it
        // only stops observing.
        this.updateRegistration(0, game);
        this.mGame = game;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(8);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    public void setActivity(MatchDetailActivity activity) {
        // The activity is not observed. A change in its admin state shows only after setActivity
        // or invalidateAll marks the bits again.
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setClaps(int claps) {
        // Example: setClaps(5) sets bit 0x8. Since 0x8 & 0x19 = 0x8, the whole game block rebinds,
        // while 0x8 & 0x12 = 0, so the admin block is skipped.
        this.mClaps = claps;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change the game reports marks bit 0x1 and returns true, so the framework
        // schedules a rebind. Other slot ids are not handled here.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModelGame game = this.mGame;
        MatchDetailActivity activity = this.mActivity;
        // The clap count shown is the game's, which the activity raises together with claps.
        if ((dirtyFlags & 0x19L) != 0L) {
            String team1Image = null;
            String team1Name = null;
            String team2Image = null;
            String team2Name = null;
            String date = null;
            String status = null;
            String claps = null;
            // With a null game, every value stays null: both images fall back to the cricket
            // placeholder and every text is cleared.
            if (game != null) {
                ModelTeam team1 = game.getTeam1();
                ModelTeam team2 = game.getTeam2();
                // A missing team leaves only that team's image and name null; the rest of the game
                // still binds.
                if (team1 != null) {
                    team1Image = team1.getImage();
                    team1Name = team1.getName();
                }
                if (team2 != null) {
                    team2Image = team2.getImage();
                    team2Name = team2.getName();
                }
                date = game.getDateText();
                status = game.getStatusOneLine();
                // String.valueOf turns the clap count into text, so a count of 0 shows as "0", not
                // as empty.
                claps = String.valueOf(game.getClaps());
            }
            ImageBindingAdapter.loadImage(this.imageTeam1, team1Image, getDrawableFromResource(this.imageTeam1, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.textTeam1, team1Name);
            TextViewBindingAdapter.setText(this.textTeam2, team2Name);
            ImageBindingAdapter.loadImage(this.imageTeam2, team2Image, getDrawableFromResource(this.imageTeam2, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.textDate, date);
            TextViewBindingAdapter.setText(this.textStatus, status);
            TextViewBindingAdapter.setText(this.textClaps, claps);
        }
        // Mask 0x12 covers an activity change or a full pass. The null check skips this block when
        // the layout has no actions include.
        if ((dirtyFlags & 0x12L) != 0L && this.actions != null) {
            // Edit and delete are for admins only.
            ImageBindingAdapter.setVisible(this.actions.getRoot(), activity != null && activity.isAdmin());
        }
        // Mask 0x14 pushes the title to the toolbar only when the title changes or on a full pass.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.toolbarBinding.setTitle(this.mTitle);
        }
        // Listeners are attached only on a full pass, because they never change after the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.textWhatsapp.setOnClickListener(this.clickListener1);
            this.textFacebook.setOnClickListener(this.clickListener2);
            this.textFacebookLite.setOnClickListener(this.clickListener3);
        }
        // Runs the toolbar's own pending bindings now, so the title set above shows in this same
        // frame.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MatchDetailActivity activity = this.mActivity;
        // A click that arrives before an activity is set does nothing.
        if (activity == null) {
            return;
        }
        // Only ids 1, 2 and 3 are wired; any other id falls through the switch without effect.
        switch (sourceId) {
            case 1:
                activity.shareOnWhatsApp();
                break;
            case 2:
                activity.shareOnFacebook();
                break;
            case 3:
                activity.shareOnFacebookLite();
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the everything bit is set here, and it is enough. For example, 0x10 meets masks
            // 0x19, 0x12, 0x14 and 0x10, so all four blocks in executeBindings run.
            this.mDirtyFlags = 0x10L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
