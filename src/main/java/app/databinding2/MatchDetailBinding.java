/*
 * Declares the match detail binding as MatchDetailActivity uses it. Views are fixed in the
 * constructor, and the four variables are stored by subclass setters and read back through plain
 * getters. The static inflate methods build the binding registered for activity_match_detail with
 * the default component. The single-argument version inflates with no parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mobtown.circleboss.R;
import com.varunest.sparkbutton.SparkButton;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

/**
 * The match detail screen as MatchDetailActivity sees it: the admin actions, ad container, clap
 * button, tabs and pager, and the game, activity, title and claps variables.
 */
public abstract class MatchDetailBinding extends ViewDataBinding {

    /**
     * The binding of the included admin actions layout, not a plain view.
     */
    public final LayoutAdminActionsBinding actions;
    public final LinearLayout adContainer;
    public final SparkButton clapBtn;
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;

    /**
     * Protected so the subclass setters can store into it. The getter returns whatever was stored
     * last, or null if nothing was.
     */
    protected ModelGame mGame;
    protected MatchDetailActivity mActivity;
    protected String mTitle;
    /**
     * The claps given on this screen, not yet saved.
     */
    protected int mClaps;

    protected MatchDetailBinding(Object bindingComponent, View root, int localFieldCount, LayoutAdminActionsBinding actions, LinearLayout adContainer, SparkButton clapBtn, TabLayout tabLayout, CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actions = actions;
        this.adContainer = adContainer;
        this.clapBtn = clapBtn;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Abstract: the concrete binding decides how the game reaches the views.
     */
    public abstract void setGame(ModelGame game);

    public ModelGame getGame() {
        return mGame;
    }

    public abstract void setActivity(MatchDetailActivity activity);

    public MatchDetailActivity getActivity() {
        return mActivity;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setClaps(int claps);

    public int getClaps() {
        // 0 until a subclass stores a value.
        return mClaps;
    }

    public static MatchDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast needs the binding registered for activity_match_detail to extend this class.
        return (MatchDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the returned root is unattached, and the caller places
        // it itself.
        return inflate(inflater, null, false);
    }
}
