/*
 * Maps each home or drawer entry to a tag string and a toolbar-title string resource, fixed per
 * constant, and builds its screen on demand from a switch on the constant. Callers read the tag
 * and title from the getters and call getFragment when they need something to show. A caller must
 * check getFragment for null before adding the result to a container.
 */
package com.zentania.dt11.defaultClasses.fragmentsBase;

import androidx.fragment.app.Fragment;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.fragments.AskMeFragment;
import com.zentania.dt11.app.fragments.FeedbackFragment;
import com.zentania.dt11.app.fragments.GameTabsFragment;
import com.zentania.dt11.app.fragments.NewsListFragment;
import com.zentania.dt11.app.fragments.PrivacyPolicyFragment;
import com.zentania.dt11.app.fragments.SettingsFragment;
import com.zentania.dt11.app.fragments.TermsFragment;

/**
 * The screens of the home activity and its drawer: the fragment to show (a new one on each call;
 * null for the entries that are actions, Share and Rate), its tag and its toolbar title.
 */
public enum FragmentNames {
    /**
     * Home's toolbar title is app_name_large, while its drawer row reads R.string.home in
     * ActivityHomeTest, so the drawer label does not come from this title.
     */
    FragmentHome("home", R.string.app_name_large),
    FragmentAskMe("ask_me", R.string.ask_me),
    FragmentFeedback("feedback", R.string.feedback),
    FragmentSettings("settings", R.string.settings),
    FragmentShare("share", R.string.invite_a_friend),
    FragmentPrivacy("privacy_policy", R.string.privacy_policy),
    FragmentRate("rate", R.string.app_name),
    FragmentTerms("terms", R.string.terms_and_conditions),
    /**
     * ActivityHomeTest reads seven drawer rows, and neither News nor Rate is among them.
     */
    FragmentNews("news", R.string.updates);

    /**
     * One plain string per constant; nothing here checks that two constants use different tags.
     */
    private final String tag;
    private final int title;

    FragmentNames(String tag, int title) {
        this.tag = tag;
        this.title = title;
    }

    /**
     * Each call builds a new instance, so two calls on the same constant never return the same
     * fragment object.
     */
    public Fragment getFragment() {
        switch (this) {
            case FragmentHome:
                return new GameTabsFragment();
            case FragmentAskMe:
                return new AskMeFragment();
            case FragmentFeedback:
                return new FeedbackFragment();
            case FragmentSettings:
                return new SettingsFragment();
            case FragmentPrivacy:
                return new PrivacyPolicyFragment();
            case FragmentTerms:
                return new TermsFragment();
            case FragmentNews:
                return new NewsListFragment();
            // Reached by FragmentShare and FragmentRate, which have no case. A constant added
            // without a case also lands here and yields null.
            default:
                return null;
        }
    }

    public String getTag() {
        return tag;
    }

    public int getTitle() {
        return title;
    }
}
