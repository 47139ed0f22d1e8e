/*
 * Declares the post match binding: the copy button and six copy check boxes, fixed at
 * construction, plus game and activity values that the subclass setters store. Inflation goes
 * through inflateInternal for activity_post_match with the default component. The one-argument
 * form inflates without a parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;

/**
 * The post match screen as PostMatchActivity sees it: the copy button, the copy check boxes and
 * the game and activity variables.
 */
public abstract class PostMatchBinding extends ViewDataBinding {

    public final AppCompatButton btnCopy;
    /**
     * One check box per copy target. The constructor takes them in the same order they are
     * declared.
     */
    public final AppCompatCheckBox cbCopyBaaziBro;
    public final AppCompatCheckBox cbCopyCircleBoss;
    public final AppCompatCheckBox cbCopyHalaChamps;
    public final AppCompatCheckBox cbCopyMd11;
    public final AppCompatCheckBox cbCopyTeam11;
    public final AppCompatCheckBox cbCopyWin11;

    /**
     * Null until a subclass setter stores a game.
     */
    protected ModelGame mGame;
    protected PostMatchActivity mActivity;

    /**
     * The check box parameters are positional, so swapping two of them at the call site would
     * silently wire the wrong boxes.
     */
    protected PostMatchBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnCopy, AppCompatCheckBox cbCopyBaaziBro, AppCompatCheckBox cbCopyCircleBoss, AppCompatCheckBox cbCopyHalaChamps, AppCompatCheckBox cbCopyMd11, AppCompatCheckBox cbCopyTeam11, AppCompatCheckBox cbCopyWin11) {
        super(bindingComponent, root, localFieldCount);
        this.btnCopy = btnCopy;
        this.cbCopyBaaziBro = cbCopyBaaziBro;
        this.cbCopyCircleBoss = cbCopyCircleBoss;
        this.cbCopyHalaChamps = cbCopyHalaChamps;
        this.cbCopyMd11 = cbCopyMd11;
        this.cbCopyTeam11 = cbCopyTeam11;
        this.cbCopyWin11 = cbCopyWin11;
    }

    public abstract void setGame(ModelGame game);

    public ModelGame getGame() {
        return mGame;
    }

    public abstract void setActivity(PostMatchActivity activity);

    public PostMatchActivity getActivity() {
        return mActivity;
    }

    public static PostMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the activity_post_match binding to extend this class.
        return (PostMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PostMatchBinding inflate(LayoutInflater inflater) {
        // The returned root has no parent, and the caller attaches it.
        return inflate(inflater, null, false);
    }
}
