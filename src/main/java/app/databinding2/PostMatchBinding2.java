/*
 * Binds a post-match screen to a game model and its two teams, and sends the screen's clicks to an
 * activity. setGame and the three observable registrations turn model property changes into bits
 * in one dirty mask. executeBindings takes a snapshot of that mask and clears it, reads only the
 * model values whose bits are set, and writes them to the matching views. The five EditTexts also
 * write user edits back into the game or team models through inverse listeners. Each clickable
 * view has a numbered click listener, and onClick dispatches on that number to the activity's copy
 * or action methods, using whatever game and activity are set at the moment of the click.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.click.ClickListener;
import app.ui.util.ImageBindingAdapter;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

/**
 * Also acts as the click handler for its own numbered listeners, so every click comes back to
 * onClick on this binding.
 */
public class PostMatchBinding2 extends PostMatchBinding implements ClickListener.ClickHandler {

    /**
     * Sets up 28 binding slots and places the toolbar include from layout index 0 into slot 20;
     * that slot is then cast to ToolbarBinding in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(28)).setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{20}, new int[]{R.layout.layout_toolbar_default});
        (sViewsWithIds = new SparseIntArray()).put(R.id.cbCopyMd11, 21);
        // The ids in slots 21 to 27 go only to the superclass; slots 1 to 19 hold tagged views
        // that this class binds itself.
        sViewsWithIds.put(R.id.cbCopyTeam11, 22);
        sViewsWithIds.put(R.id.cbCopyWin11, 23);
        sViewsWithIds.put(R.id.cbCopyBaaziBro, 24);
        sViewsWithIds.put(R.id.cbCopyCircleBoss, 25);
        sViewsWithIds.put(R.id.cbCopyHalaChamps, 26);
        sViewsWithIds.put(R.id.btnCopy, 27);
    }

    /**
     * Included binding: its pending state, invalidation and execution are all forwarded from this
     * class's matching methods.
     */
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final ImageView imageTeam1;
    private final TextView textMd11;
    private final TextView textTeams11;
    private final TextView textWin11;
    private final TextView textBaaziBro;
    private final TextView textExperts;
    private final TextView textCircleBoss;
    private final TextView textHalaChamps;
    private final TextView textGl;
    private final TextView textPaidDetails;
    private final AppCompatButton buttonCopy;
    private final EditText editTeam1Name;
    private final EditText editTeam1Image;
    private final ImageView imageTeam2;
    private final EditText editTeam2Name;
    private final EditText editTeam2Image;
    private final EditText editStatus;
    private final TextView textDate;
    private final TextView textDetails;
    /**
     * Each of these is created with a source id from 1 to 12 and is attached in executeBindings
     * only on a full rebind; the id decides which branch of onClick runs.
     */
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener12;
    private final View.OnClickListener clickListener11;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener9;
    /**
     * Writes the typed first-team name back into the model. If the game or its first team is null
     * at the time of the change, the edit is silently dropped.
     */
    private InverseBindingListener team1NameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTeam1NameTextString = TextViewBindingAdapter.getTextString(editTeam1Name);
            ModelGame game = mGame;
            if (game != null) {
                ModelTeam modelTeamTeam1 = game.getTeam1();
                if (modelTeamTeam1 != null) {
                    modelTeamTeam1.setName(editTeam1NameTextString);
                }
            }
        }
    };
    /**
     * Does the same for the first-team image text, calling setImage instead of setName.
     */
    private InverseBindingListener team1ImageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTeam1ImageTextString = TextViewBindingAdapter.getTextString(editTeam1Image);
            ModelGame game = mGame;
            if (game != null) {
                ModelTeam modelTeamTeam1 = game.getTeam1();
                if (modelTeamTeam1 != null) {
                    modelTeamTeam1.setImage(editTeam1ImageTextString);
                }
            }
        }
    };
    /**
     * Second-team counterpart of the name listener, resolving the team through getTeam2 at every
     * change.
     */
    private InverseBindingListener team2NameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTeam2NameTextString = TextViewBindingAdapter.getTextString(editTeam2Name);
            ModelGame game = mGame;
            if (game != null) {
                ModelTeam modelTeamTeam2 = game.getTeam2();
                if (modelTeamTeam2 != null) {
                    modelTeamTeam2.setName(editTeam2NameTextString);
                }
            }
        }
    };
    private InverseBindingListener team2ImageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTeam2ImageTextString = TextViewBindingAdapter.getTextString(editTeam2Image);
            ModelGame game = mGame;
            if (game != null) {
                ModelTeam modelTeamTeam2 = game.getTeam2();
                if (modelTeamTeam2 != null) {
                    modelTeamTeam2.setImage(editTeam2ImageTextString);
                }
            }
        }
    };
    /**
     * Writes directly to the game, so it needs only a non-null game and no team.
     */
    private InverseBindingListener statusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editStatusTextString = TextViewBindingAdapter.getTextString(editStatus);
            ModelGame game = mGame;
            if (game != null) {
                game.setStatus(editStatusTextString);
            }
        }
    };
    /**
     * Bit map: 0x1 game replaced or wholly changed, 0x2 and 0x4 first and second team wholly
     * changed, 0x8 activity, 0x10 to 0x4000 single game fields, 0x8000 and 0x10000 team image
     * fields, 0x20000 full rebind.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated view tree into the 28-slot array that the private constructor unpacks.
     */
    public PostMatchBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds));
    }

    private PostMatchBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Three observable local fields: 0 is the game, 1 is the first team and 2 is the second
        // team, matching the cases in onFieldChange.
        super(component, view, 3
                , (AppCompatButton) bindings[27]
                , (AppCompatCheckBox) bindings[24]
                , (AppCompatCheckBox) bindings[25]
                , (AppCompatCheckBox) bindings[26]
                , (AppCompatCheckBox) bindings[21]
                , (AppCompatCheckBox) bindings[22]
                , (AppCompatCheckBox) bindings[23]
        );
        this.toolbarBinding = (ToolbarBinding) bindings[20];
        // Registers the toolbar as a child binding so that it follows this binding's lifecycle.
        this.setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tagged view's tag is cleared once mapBindings has used it to place the view in its
        // slot.
        this.rootLayout.setTag(null);
        this.imageTeam1 = (ImageView) bindings[1];
        this.imageTeam1.setTag(null);
        this.textMd11 = (TextView) bindings[10];
        this.textMd11.setTag(null);
        this.textTeams11 = (TextView) bindings[11];
        this.textTeams11.setTag(null);
        this.textWin11 = (TextView) bindings[12];
        this.textWin11.setTag(null);
        this.textBaaziBro = (TextView) bindings[13];
        this.textBaaziBro.setTag(null);
        this.textExperts = (TextView) bindings[14];
        this.textExperts.setTag(null);
        this.textCircleBoss = (TextView) bindings[15];
        this.textCircleBoss.setTag(null);
        this.textHalaChamps = (TextView) bindings[16];
        this.textHalaChamps.setTag(null);
        this.textGl = (TextView) bindings[17];
        this.textGl.setTag(null);
        this.textPaidDetails = (TextView) bindings[18];
        this.textPaidDetails.setTag(null);
        this.buttonCopy = (AppCompatButton) bindings[19];
        this.buttonCopy.setTag(null);
        this.editTeam1Name = (EditText) bindings[2];
        this.editTeam1Name.setTag(null);
        this.editTeam1Image = (EditText) bindings[3];
        this.editTeam1Image.setTag(null);
        this.imageTeam2 = (ImageView) bindings[4];
        this.imageTeam2.setTag(null);
        this.editTeam2Name = (EditText) bindings[5];
        this.editTeam2Name.setTag(null);
        this.editTeam2Image = (EditText) bindings[6];
        this.editTeam2Image.setTag(null);
        this.editStatus = (EditText) bindings[7];
        this.editStatus.setTag(null);
        this.textDate = (TextView) bindings[8];
        this.textDate.setTag(null);
        this.textDetails = (TextView) bindings[9];
        this.textDetails.setTag(null);
        this.setRootTag(view);
        // Sources 1 and 2 serve the date and details views, 3 to 11 serve the nine detail views,
        // and 12 serves the copy button.
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener10 = new ClickListener(this, 10);
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener8 = new ClickListener(this, 8);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener12 = new ClickListener(this, 12);
        this.clickListener11 = new ClickListener(this, 11);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener9 = new ClickListener(this, 9);
        // Sets only the full-rebind bit, which is enough for the first pass to attach listeners
        // and fill every view.
        this.invalidateAll();
    }

    /**
     * Field id 0 marks the whole second team dirty, which re-reads both its name and its image.
     * Field 13 sets only 0x10000, which is tested only by the image masks, so only the image is
     * refreshed. Any other field is ignored and returns false.
     */
    private boolean onChangeTeam2(ModelTeam team2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 carries the game and id 27 carries the activity. Any other id returns
        // false, and the cast throws if the value has the wrong type.
        boolean variableSet = true;
        if (8 == variableId) {
            setGame((ModelGame) variable);
        } else if (27 == variableId) {
            setActivity((PostMatchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending change in the included toolbar also counts, so callers waiting on this binding
        // also wait for its child.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the single full-rebind bit, because every mask tested
            // in executeBindings contains 0x20000.
            mDirtyFlags = 0x20000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGame(ModelGame game) {
        // Registering before storing moves observation from the old game to the new one, so later
        // property changes on it reach onChangeGame.
        updateRegistration(0, game);
        mGame = game;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setActivity(PostMatchActivity activity) {
        // The activity is stored but not observed, and no view reads it during binding; it is used
        // only in onClick.
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean objectsChanged = false;
        // Dispatches on the registration slot used by updateRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                objectsChanged = this.onChangeGame((ModelGame) object, fieldId);
                break;
            case 1:
                objectsChanged = this.onChangeTeam1((ModelTeam) object, fieldId);
                break;
            case 2:
                objectsChanged = this.onChangeTeam2((ModelTeam) object, fieldId);
                break;
        }
        return objectsChanged;
    }

    /**
     * Each game property id sets its own bit, so only the views that depend on that property are
     * refreshed. For example, field 11 sets 0x10, and only the 0x20011 mask matches it, so the
     * pass updates nothing but the date text. Field 0 sets 0x1, the same bit setGame uses, which
     * refreshes everything that reads the game.
     */
    private boolean onChangeGame(ModelGame game, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x800;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x1000;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x2000;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4000;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field 0 sets 0x2, which re-reads both the name and the image; field 13 sets 0x8000, which
     * matches only the image masks.
     */
    private boolean onChangeTeam1(ModelTeam team1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameDateText = null;
        String team1Name = null;
        String team2Name = null;
        String team1Image = null;
        String team2Image = null;
        String gameStatus = null;
        Spanned detailsBaaziBroText = null;
        Spanned detailsText = null;
        Spanned detailsWin11Text = null;
        Spanned detailsTeams11Text = null;
        Spanned detailsMd11Text = null;
        Spanned detailsExpertsText = null;
        Spanned detailsGlText = null;
        Spanned detailsCircleBossText = null;
        Spanned paidDetailsText = null;
        Spanned detailsHalaChampsText = null;
        ModelGame game = mGame;
        // 0x3fff7 is every bit except the activity bit 0x8, so a pass caused only by setActivity
        // reads nothing from the model.
        if ((dirtyFlags & 0x3fff7) != 0) {
            if ((dirtyFlags & 0x20801) != 0) {
                if (game != null) {
                    detailsCircleBossText = game.getDetailsCircleBossText();
                }
            }
            if ((dirtyFlags & 0x24001) != 0) {
                if (game != null) {
                    paidDetailsText = game.getPaidDetailsText();
                }
            }
            if ((dirtyFlags & 0x21001) != 0) {
                if (game != null) {
                    detailsHalaChampsText = game.getDetailsHalaChampsText();
                }
            }
            if ((dirtyFlags & 0x22001) != 0) {
                if (game != null) {
                    detailsGlText = game.getDetailsGlText();
                }
            }
            if ((dirtyFlags & 0x20001) != 0) {
                if (game != null) {
                    gameStatus = game.getStatus();
                }
            }
            if ((dirtyFlags & 0x20081) != 0) {
                if (game != null) {
                    detailsTeams11Text = game.getDetailsTeam11Text();
                }
            }
            // Example: a first-team image change sets 0x8000, which matches 0x28003, so the team
            // is re-read and its image fetched, but 0x20003 does not match, so the name is left
            // alone.
            if ((dirtyFlags & 0x28003) != 0) {
                ModelTeam team1 = null;
                if (game != null) {
                    team1 = game.getTeam1();
                }
                // Re-registering on each read keeps slot 1 pointed at whichever team the current
                // game returns; a null team leaves that slot observing nothing.
                updateRegistration(1, team1);
                if (team1 != null) {
                    team1Image = team1.getImage();
                }
                if ((dirtyFlags & 0x20003) != 0) {
                    if (team1 != null) {
                        team1Name = team1.getName();
                    }
                }
            }
            if ((dirtyFlags & 0x20401) != 0) {
                if (game != null) {
                    detailsExpertsText = game.getDetailsExpertsText();
                }
            }
            if ((dirtyFlags & 0x20041) != 0) {
                if (game != null) {
                    detailsMd11Text = game.getDetailsMd11Text();
                }
            }
            if ((dirtyFlags & 0x20101) != 0) {
                if (game != null) {
                    detailsWin11Text = game.getDetailsWin11Text();
                }
            }
            if ((dirtyFlags & 0x20011) != 0) {
                if (game != null) {
                    gameDateText = game.getDateText();
                }
            }
            if ((dirtyFlags & 0x20021) != 0) {
                if (game != null) {
                    detailsText = game.getDetailsText();
                }
            }
            // Mirrors the first-team block, with 0x10000 as the image-only bit and 0x20005 gating
            // the name.
            if ((dirtyFlags & 0x30005) != 0) {
                ModelTeam team2 = null;
                if (game != null) {
                    team2 = game.getTeam2();
                }
                updateRegistration(2, team2);
                if ((dirtyFlags & 0x20005) != 0) {
                    if (team2 != null) {
                        team2Name = team2.getName();
                    }
                }
                if (team2 != null) {
                    team2Image = team2.getImage();
                }
            }
            if ((dirtyFlags & 0x20201) != 0) {
                if (game != null) {
                    detailsBaaziBroText = game.getDetailsBaaziBroText();
                }
            }
        }
        // Runs only on a full rebind. It sets the toolbar title from a string resource and
        // attaches every click listener and text watcher once, rather than on every data change.
        if ((dirtyFlags & 0x20000) != 0) {
            String postMatch = getRoot().getResources().getString(R.string.post_match);
            toolbarBinding.setTitle(postMatch);
            textMd11.setOnClickListener(clickListener3);
            textTeams11.setOnClickListener(clickListener4);
            textWin11.setOnClickListener(clickListener5);
            textBaaziBro.setOnClickListener(clickListener6);
            textExperts.setOnClickListener(clickListener7);
            textCircleBoss.setOnClickListener(clickListener8);
            textHalaChamps.setOnClickListener(clickListener9);
            textGl.setOnClickListener(clickListener10);
            textPaidDetails.setOnClickListener(clickListener11);
            buttonCopy.setOnClickListener(clickListener12);
            // The only argument passed is the inverse listener, so each text change on these
            // fields writes back to the model.
            TextViewBindingAdapter.setTextWatcher(this.editTeam1Name, null, null, null, this.team1NameListener);
            TextViewBindingAdapter.setTextWatcher(this.editTeam1Image, null, null, null, this.team1ImageListener);
            TextViewBindingAdapter.setTextWatcher(this.editTeam2Name, null, null, null, this.team2NameListener);
            TextViewBindingAdapter.setTextWatcher(this.editTeam2Image, null, null, null, this.team2ImageListener);
            TextViewBindingAdapter.setTextWatcher(this.editStatus, null, null, null, this.statusListener);
            textDate.setOnClickListener(clickListener1);
            textDetails.setOnClickListener(clickListener2);
        }
        // Uses the same mask that read team1Image, so a null team or game clears the field and
        // loads with a null image.
        if ((dirtyFlags & 0x28003) != 0) {
            ImageView imageTeam1 = this.imageTeam1;
            // The cricket placeholder drawable is passed to the image adapter along with the image
            // string.
            ImageBindingAdapter.loadImage(imageTeam1, team1Image, getDrawableFromResource(imageTeam1, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.editTeam1Image, team1Image);
        }
        if ((dirtyFlags & 0x20041) != 0) {
            TextViewBindingAdapter.setText(this.textMd11, detailsMd11Text);
        }
        if ((dirtyFlags & 0x20081) != 0) {
            TextViewBindingAdapter.setText(this.textTeams11, detailsTeams11Text);
        }
        if ((dirtyFlags & 0x20101) != 0) {
            TextViewBindingAdapter.setText(this.textWin11, detailsWin11Text);
        }
        if ((dirtyFlags & 0x20201) != 0) {
            TextViewBindingAdapter.setText(this.textBaaziBro, detailsBaaziBroText);
        }
        if ((dirtyFlags & 0x20401) != 0) {
            TextViewBindingAdapter.setText(this.textExperts, detailsExpertsText);
        }
        if ((dirtyFlags & 0x20801) != 0) {
            TextViewBindingAdapter.setText(this.textCircleBoss, detailsCircleBossText);
        }
        if ((dirtyFlags & 0x21001) != 0) {
            TextViewBindingAdapter.setText(this.textHalaChamps, detailsHalaChampsText);
        }
        if ((dirtyFlags & 0x22001) != 0) {
            TextViewBindingAdapter.setText(this.textGl, detailsGlText);
        }
        if ((dirtyFlags & 0x24001) != 0) {
            TextViewBindingAdapter.setText(this.textPaidDetails, paidDetailsText);
        }
        // This runs under 0x20003 and never under 0x8000, so an image-only change cannot overwrite
        // a name the user is typing.
        if ((dirtyFlags & 0x20003) != 0) {
            TextViewBindingAdapter.setText(this.editTeam1Name, team1Name);
        }
        if ((dirtyFlags & 0x30005) != 0) {
            ImageView imageTeam2 = this.imageTeam2;
            ImageBindingAdapter.loadImage(imageTeam2, team2Image, getDrawableFromResource(imageTeam2, R.drawable.ic_placeholder_cricket), null);
            TextViewBindingAdapter.setText(this.editTeam2Image, team2Image);
        }
        if ((dirtyFlags & 0x20005) != 0) {
            TextViewBindingAdapter.setText(this.editTeam2Name, team2Name);
        }
        // Status has no field-specific bit, so it refreshes only when the game itself is replaced
        // or wholly changed, or on a full rebind.
        if ((dirtyFlags & 0x20001) != 0) {
            TextViewBindingAdapter.setText(this.editStatus, gameStatus);
        }
        if ((dirtyFlags & 0x20011) != 0) {
            TextViewBindingAdapter.setText(this.textDate, gameDateText);
        }
        if ((dirtyFlags & 0x20021) != 0) {
            TextViewBindingAdapter.setText(this.textDetails, detailsText);
        }
        // Runs the toolbar's own pending bindings last, after this binding's views have been
        // updated.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        String label;
        ModelGame game = mGame;
        PostMatchActivity activity = mActivity;
        switch (sourceId) {
            // Date view: no game is needed, only the activity callback.
            case 1: {
                if (activity != null) {
                    activity.onDateClick();
                }
                break;
            }
            // Sources 2 to 11 follow one pattern: take a label from the activity, then copy the
            // matching game text with it. A null game skips the copy after the label has been
            // read.
            case 2: {
                if (activity != null) {
                    label = activity.getDetailsLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetails());
                    }
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    label = activity.getMd11Label();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsMd11());
                    }
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    label = activity.getTeams11Label();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsTeams11());
                    }
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    label = activity.getWin11Label();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsWin11());
                    }
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    label = activity.getBaaziBroLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsBaaziBro());
                    }
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    label = activity.getExpertsLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsExperts());
                    }
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    label = activity.getCircleBossLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsCircleBoss());
                    }
                }
                break;
            }
            case 9: {
                if (activity != null) {
                    label = activity.getHalaChampsLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsHalaChamps());
                    }
                }
                break;
            }
            case 10: {
                if (activity != null) {
                    label = activity.getGlLabel();
                    if (game != null) {
                        activity.copyText(label, game.getDetailsGl());
                    }
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    label = activity.getPaidDetailsLabel();
                    if (game != null) {
                        activity.copyText(label, game.getPaidDetails());
                    }
                }
                break;
            }
            // The copy button forwards to the activity's action handler without using the game.
            case 12: {
                if (activity != null) {
                    activity.onActionButtonClick();
                }
                break;
            }
        }
    }
}
