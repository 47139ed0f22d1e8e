/*
 * Maps Android layout resource ids to data binding objects, and maps layout tag strings back to
 * resource ids. A static SparseIntArray turns each R.layout id into a small internal code from 1
 * to 51. getDataBinder uses that code to choose a group method, which checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching binding class. The
 * nested LayoutIdMap holds the reverse table, from tag string to R.layout id, and serves
 * getLayoutId. Both tables are filled once in static initializers and only read afterwards, and
 * collectDependencies supplies one further mapper from the data binding library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobtown.circleboss.R;

import app.databinding2.ActivityActivatePlanBinding;
import app.databinding2.ActivityPostNewsBinding;
import app.databinding2.FragmentHomeGameChildBinding;
import app.databinding2.LayoutRecyclerViewDefaultBinding;
import app.databinding2.ActivityRegisterBinding;
import app.databinding2.FragmentHomeNewsChildBinding;
import app.databinding2.LayoutToolbarDefaultBinding;
import app.databinding2.ActivityAdminSettingsListBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.FragmentPaidBinding;
import app.databinding2.RowAdHomeBinding;
import app.databinding2.ActivityDummyBinding;
import app.databinding2.ActivityUpdateSettingsBinding;
import app.databinding2.FragmentPollsBinding;
import app.databinding2.RowAppsBinding;
import app.databinding2.ActivityEditHtmlBinding;
import app.databinding2.ActivityFaqDetailBinding;
import app.databinding2.FragmentPreviewBinding;
import app.databinding2.RowCricketBinding;
import app.databinding2.ActivityForgotPasswordBinding;
import app.databinding2.ActivityHomeAdsAdminBinding;
import app.databinding2.DialogAskLoginBinding;
import app.databinding2.FragmentPrivacyBinding;
import app.databinding2.RowDrawerAdBinding;
import app.databinding2.LoginFragmentBinding;
import app.databinding2.UpdateDialogBinding;
import app.databinding2.SettingsFragmentBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.LoginOptionsBinding;
import app.databinding2.ContainerBinding;
import app.databinding2.TermsWebViewBinding;
import app.databinding2.RowGameBinding;
import app.databinding2.ActivityMainBinding;
import app.databinding2.FragmentAskMeBinding;
import app.databinding2.LayoutGameListIconBinding;
import app.databinding2.RowHelpBinding;
import app.databinding2.ActivityMatchDetailBinding;
import app.databinding2.FragmentDummyBinding;
import app.databinding2.LayoutHeaderNavigationBinding;
import app.databinding2.RowMyPollsBinding;
import app.databinding2.ActivityNewsDetailBinding;
import app.databinding2.FragmentFeedbackBinding;
import app.databinding2.LayoutNothingToDisplayBinding;
import app.databinding2.RowNavigationDrawerBinding;
import app.databinding2.ActivityPostAdBinding;
import app.databinding2.FragmentGeneralBinding;
import app.databinding2.LayoutProgressbarBinding;
import app.databinding2.RowNewsBinding;
import app.databinding2.PostMatchBinding2;
import app.databinding2.MainBinding;
import app.databinding2.RateDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose overrides the data binding framework calls. It keeps no
 * instance fields: all state sits in static tables, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes start at 1 and not 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "layout not known here", so a code of 0 would make its layout
   * impossible to bind.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEPLAN = 1;

  private static final int LAYOUT_ACTIVITYADMINSETTINGSLIST = 2;

  private static final int LAYOUT_ACTIVITYDUMMY = 3;

  private static final int LAYOUT_ACTIVITYEDITHTML = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYHOMEADSADMIN = 6;

  /**
   * The login layouts use the same code scheme as the rest; each code must appear exactly once in
   * the table below and as exactly one case in a group method.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINTWO = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 10;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPOSTAD = 12;

  private static final int LAYOUT_ACTIVITYPOSTMATCH = 13;

  private static final int LAYOUT_ACTIVITYPOSTNEWS = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYUPDATESETTINGS = 17;

  private static final int LAYOUT_ACTIVTYFAQDETAIL = 18;

  private static final int LAYOUT_DIALOGASKLOGIN = 19;

  private static final int LAYOUT_DIALOGASKUPDATE = 20;

  private static final int LAYOUT_DIALOGSPLASH = 21;

  private static final int LAYOUT_FRAGMENTASKME = 22;

  private static final int LAYOUT_FRAGMENTDUMMY = 23;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 24;

  private static final int LAYOUT_FRAGMENTGENERAL = 25;

  /**
   * Code 26 sits in the first group, since (26 - 1) / 50 = 0 in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTHOMEGAMECHILD = 27;

  private static final int LAYOUT_FRAGMENTHOMENEWSCHILD = 28;

  private static final int LAYOUT_FRAGMENTPAID = 29;

  private static final int LAYOUT_FRAGMENTPOLLS = 30;

  private static final int LAYOUT_FRAGMENTPREVIEW = 31;

  private static final int LAYOUT_FRAGMENTPRIVACY = 32;

  private static final int LAYOUT_FRAGMENTSETTING = 33;

  private static final int LAYOUT_FRAGMENTTERMS = 34;

  private static final int LAYOUT_LAYOUTGAMELISTICON = 35;

  private static final int LAYOUT_LAYOUTHEADERNAVIGATION = 36;

  private static final int LAYOUT_LAYOUTNOTHINGTODISPLAY = 37;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 38;

  /**
   * The constant names come from the layout file names, not from the binding classes that are
   * built for them.
   */
  private static final int LAYOUT_LAYOUTRATEASKHOME = 39;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWDEFAULT = 40;

  private static final int LAYOUT_LAYOUTTOOLBARDEFAULT = 41;

  private static final int LAYOUT_ROWADHOME = 42;

  private static final int LAYOUT_ROWAPPS = 43;

  private static final int LAYOUT_ROWCRICKET = 44;

  private static final int LAYOUT_ROWDRAWERAD = 45;

  private static final int LAYOUT_ROWDUMMY = 46;

  private static final int LAYOUT_ROWGAME = 47;

  private static final int LAYOUT_ROWHELP = 48;

  private static final int LAYOUT_ROWMYPOLLS = 49;

  private static final int LAYOUT_ROWNAVIGATIONDRAWER = 50;

  /**
   * Highest code in use. (51 - 1) / 50 = 1, so this is the only code routed to bindGroupTwo, while
   * codes 1 to 50 give group 0 and go to bindGroupOne.
   */
  private static final int LAYOUT_ROWNEWS = 51;

  /**
   * Keys are R.layout resource ids and values are the internal codes above. The initial capacity
   * of 51 matches the number of put calls below. SparseIntArray grows if more keys are added, so
   * the number is a sizing hint and not a limit. A repeated key would overwrite the earlier code.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(51);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Adding a layout takes four matching edits: a new code constant, a put here, a case in the
    // group method chosen by (code - 1) / 50, and a tag entry in LayoutIdMap.
    layoutIdToCode.put(R.layout.activity_activate_plan, LAYOUT_ACTIVITYACTIVATEPLAN);
    layoutIdToCode.put(R.layout.activity_admin_settings_list, LAYOUT_ACTIVITYADMINSETTINGSLIST);
    layoutIdToCode.put(R.layout.activity_dummy, LAYOUT_ACTIVITYDUMMY);
    layoutIdToCode.put(R.layout.activity_edit_html, LAYOUT_ACTIVITYEDITHTML);
    layoutIdToCode.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIdToCode.put(R.layout.activity_home_ads_admin, LAYOUT_ACTIVITYHOMEADSADMIN);
    layoutIdToCode.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdToCode.put(R.layout.activity_login_two, LAYOUT_ACTIVITYLOGINTWO);
    layoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToCode.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    layoutIdToCode.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    layoutIdToCode.put(R.layout.activity_post_ad, LAYOUT_ACTIVITYPOSTAD);
    layoutIdToCode.put(R.layout.activity_post_match, LAYOUT_ACTIVITYPOSTMATCH);
    layoutIdToCode.put(R.layout.activity_post_news, LAYOUT_ACTIVITYPOSTNEWS);
    layoutIdToCode.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdToCode.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToCode.put(R.layout.activity_update_settings, LAYOUT_ACTIVITYUPDATESETTINGS);
    layoutIdToCode.put(R.layout.activty_faq_detail, LAYOUT_ACTIVTYFAQDETAIL);
    layoutIdToCode.put(R.layout.dialog_ask_login, LAYOUT_DIALOGASKLOGIN);
    layoutIdToCode.put(R.layout.dialog_ask_update, LAYOUT_DIALOGASKUPDATE);
    layoutIdToCode.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
    layoutIdToCode.put(R.layout.fragment_ask_me, LAYOUT_FRAGMENTASKME);
    layoutIdToCode.put(R.layout.fragment_dummy, LAYOUT_FRAGMENTDUMMY);
    layoutIdToCode.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIdToCode.put(R.layout.fragment_general, LAYOUT_FRAGMENTGENERAL);
    layoutIdToCode.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdToCode.put(R.layout.fragment_home_game_child, LAYOUT_FRAGMENTHOMEGAMECHILD);
    layoutIdToCode.put(R.layout.fragment_home_news_child, LAYOUT_FRAGMENTHOMENEWSCHILD);
    layoutIdToCode.put(R.layout.fragment_paid, LAYOUT_FRAGMENTPAID);
    layoutIdToCode.put(R.layout.fragment_polls, LAYOUT_FRAGMENTPOLLS);
    layoutIdToCode.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    layoutIdToCode.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    layoutIdToCode.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIdToCode.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    layoutIdToCode.put(R.layout.layout_game_list_icon, LAYOUT_LAYOUTGAMELISTICON);
    layoutIdToCode.put(R.layout.layout_header_navigation, LAYOUT_LAYOUTHEADERNAVIGATION);
    layoutIdToCode.put(R.layout.layout_nothing_to_display, LAYOUT_LAYOUTNOTHINGTODISPLAY);
    layoutIdToCode.put(R.layout.layout_progressbar, LAYOUT_LAYOUTPROGRESSBAR);
    layoutIdToCode.put(R.layout.layout_rate_ask_home, LAYOUT_LAYOUTRATEASKHOME);
    layoutIdToCode.put(R.layout.layout_recycler_view_default, LAYOUT_LAYOUTRECYCLERVIEWDEFAULT);
    layoutIdToCode.put(R.layout.layout_toolbar_default, LAYOUT_LAYOUTTOOLBARDEFAULT);
    layoutIdToCode.put(R.layout.row_ad_home, LAYOUT_ROWADHOME);
    layoutIdToCode.put(R.layout.row_apps, LAYOUT_ROWAPPS);
    layoutIdToCode.put(R.layout.row_cricket, LAYOUT_ROWCRICKET);
    layoutIdToCode.put(R.layout.row_drawer_ad, LAYOUT_ROWDRAWERAD);
    layoutIdToCode.put(R.layout.row_dummy, LAYOUT_ROWDUMMY);
    layoutIdToCode.put(R.layout.row_game, LAYOUT_ROWGAME);
    layoutIdToCode.put(R.layout.row_help, LAYOUT_ROWHELP);
    layoutIdToCode.put(R.layout.row_my_polls, LAYOUT_ROWMYPOLLS);
    layoutIdToCode.put(R.layout.row_navigation_drawer, LAYOUT_ROWNAVIGATIONDRAWER);
    layoutIdToCode.put(R.layout.row_news, LAYOUT_ROWNEWS);
  }

  /**
   * Handles internal codes 1 to 50. Each case compares the view's tag with the layout's expected
   * tag string. A match returns a new binding built from the component and the root view. A
   * mismatch throws IllegalArgumentException that names the layout and quotes the tag it received.
   * The caller has already rejected a null tag, and a tag that is not a String can never equal the
   * literal, so it throws as well.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case ends in either return or throw, so control never falls through from one case into
    // the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVATEPLAN: {
        // Calling equals on the literal means a tag of any type is compared without a cast and
        // without a NullPointerException.
        if ("layout/activity_activate_plan_0".equals(tag)) {
          return new ActivityActivatePlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activate_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINSETTINGSLIST: {
        if ("layout/activity_admin_settings_list_0".equals(tag)) {
          return new ActivityAdminSettingsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_settings_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUMMY: {
        if ("layout/activity_dummy_0".equals(tag)) {
          return new ActivityDummyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITHTML: {
        if ("layout/activity_edit_html_0".equals(tag)) {
          return new ActivityEditHtmlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_html is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEADSADMIN: {
        if ("layout/activity_home_ads_admin_0".equals(tag)) {
          return new ActivityHomeAdsAdminBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_ads_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // The binding class built here is what callers receive for activity_login, so code that
          // casts the result of binding this layout must cast to this class, whatever the layout
          // is called.
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINTWO: {
        if ("layout/activity_login_two_0".equals(tag)) {
          // The layout activity_login_two is also served by a binding class whose name differs
          // from the layout name; callers get this type.
          return new LoginOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAIL: {
        if ("layout/activity_match_detail_0".equals(tag)) {
          return new ActivityMatchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTAD: {
        if ("layout/activity_post_ad_0".equals(tag)) {
          return new ActivityPostAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTMATCH: {
        if ("layout/activity_post_match_0".equals(tag)) {
          // The layout activity_post_match yields this binding type; callers must cast to it.
          return new PostMatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTNEWS: {
        if ("layout/activity_post_news_0".equals(tag)) {
          return new ActivityPostNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATESETTINGS: {
        if ("layout/activity_update_settings_0".equals(tag)) {
          return new ActivityUpdateSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVTYFAQDETAIL: {
        if ("layout/activty_faq_detail_0".equals(tag)) {
          return new ActivityFaqDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activty_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKLOGIN: {
        if ("layout/dialog_ask_login_0".equals(tag)) {
          return new DialogAskLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKUPDATE: {
        if ("layout/dialog_ask_update_0".equals(tag)) {
          // The layout dialog_ask_update is bound through this class.
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLASH: {
        if ("layout/dialog_splash_0".equals(tag)) {
          // The layout dialog_splash is bound through this class, so code binding that dialog
          // receives this type.
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASKME: {
        if ("layout/fragment_ask_me_0".equals(tag)) {
          return new FragmentAskMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUMMY: {
        if ("layout/fragment_dummy_0".equals(tag)) {
          return new FragmentDummyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERAL: {
        if ("layout/fragment_general_0".equals(tag)) {
          return new FragmentGeneralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // The layout fragment_home yields this binding type, and not one named after the
          // fragment.
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEGAMECHILD: {
        if ("layout/fragment_home_game_child_0".equals(tag)) {
          return new FragmentHomeGameChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_game_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWSCHILD: {
        if ("layout/fragment_home_news_child_0".equals(tag)) {
          return new FragmentHomeNewsChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAID: {
        if ("layout/fragment_paid_0".equals(tag)) {
          return new FragmentPaidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLLS: {
        if ("layout/fragment_polls_0".equals(tag)) {
          return new FragmentPollsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_polls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEW: {
        if ("layout/fragment_preview_0".equals(tag)) {
          return new FragmentPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          // The layout fragment_setting maps to this class.
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          // The layout fragment_terms maps to this class.
          return new TermsWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMELISTICON: {
        if ("layout/layout_game_list_icon_0".equals(tag)) {
          return new LayoutGameListIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_list_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERNAVIGATION: {
        if ("layout/layout_header_navigation_0".equals(tag)) {
          return new LayoutHeaderNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTHINGTODISPLAY: {
        if ("layout/layout_nothing_to_display_0".equals(tag)) {
          return new LayoutNothingToDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nothing_to_display is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSBAR: {
        if ("layout/layout_progressbar_0".equals(tag)) {
          return new LayoutProgressbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATEASKHOME: {
        if ("layout/layout_rate_ask_home_0".equals(tag)) {
          // The layout layout_rate_ask_home maps to this binding class.
          return new RateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rate_ask_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERVIEWDEFAULT: {
        if ("layout/layout_recycler_view_default_0".equals(tag)) {
          return new LayoutRecyclerViewDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_view_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARDEFAULT: {
        if ("layout/layout_toolbar_default_0".equals(tag)) {
          return new LayoutToolbarDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADHOME: {
        if ("layout/row_ad_home_0".equals(tag)) {
          return new RowAdHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAPPS: {
        if ("layout/row_apps_0".equals(tag)) {
          return new RowAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCRICKET: {
        if ("layout/row_cricket_0".equals(tag)) {
          return new RowCricketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cricket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDRAWERAD: {
        if ("layout/row_drawer_ad_0".equals(tag)) {
          return new RowDrawerAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_drawer_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDUMMY: {
        if ("layout/row_dummy_0".equals(tag)) {
          // The layout row_dummy yields this binding type.
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAME: {
        if ("layout/row_game_0".equals(tag)) {
          return new RowGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHELP: {
        if ("layout/row_help_0".equals(tag)) {
          return new RowHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPOLLS: {
        if ("layout/row_my_polls_0".equals(tag)) {
          return new RowMyPollsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_polls is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNAVIGATIONDRAWER: {
        if ("layout/row_navigation_drawer_0".equals(tag)) {
          return new RowNavigationDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_navigation_drawer is invalid. Received: " + tag);
      }
    }
    // Reached only for a code that has no case in this switch. With the current routing,
    // getDataBinder sends only codes 1 to 50 here, and each of them has a case.
    return null;
  }

  /**
   * Second group for codes 51 to 100. Only code 51, row_news, is in use, so any other code sent
   * here returns null.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Same tag check and same exception pattern as every case in bindGroupOne.
      case  LAYOUT_ROWNEWS: {
        if ("layout/row_news_0".equals(tag)) {
          return new RowNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news is invalid. Received: " + tag);
      }
    }
    // Returned for any group-two code that has no case, which is every code except 51.
    return null;
  }

  /**
   * Resolves a binding for a single inflated root view. An unknown layout id gives code 0 and
   * returns null, which tells the framework this mapper does not handle the layout. A known layout
   * needs a non-null tag, otherwise a RuntimeException is thrown. The code then picks the group:
   * for example, 26 gives (26 - 1) / 50 = 0 and goes to bindGroupOne, and 51 gives 1 and goes to
   * bindGroupTwo.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why the check below tests for
    // a positive value.
    int internalId = layoutIdToCode.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known, so views of other modules' layouts are
      // never checked for a tag.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50
      int groupId = (internalId - 1) / 50;
      // Only groups 0 and 1 exist. A code of 101 or more would give group 2 or higher, match no
      // case and fall through to return null.
      switch(groupId) {
        case  0: {
          return bindGroupOne(component, view, internalId, tag);
        }
        case  1: {
          return bindGroupTwo(component, view, internalId, tag);
        }
      }
    }
    // Returned both for layouts missing from layoutIdToCode and for codes that land in no group.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  /**
   * Returns null for every id, so this mapper supplies no names for binding ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null tag and for any
   * tag that is not in the table, which is the same "unknown" value that layoutIdToCode uses. For
   * example, "layout/row_news_0" yields R.layout.row_news.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched. HashMap accepts null as a key, so without this check a
    // null tag would still be looked up; the early return also keeps getLayoutId from loading
    // LayoutIdMap just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading layoutIdByTag is the first use of the nested class, so its static table is built
    // here on the first call and not when the outer class loads.
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    // The null test comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call with exactly one entry, the base adapters mapper from the
   * androidx data binding library, so the framework can consult that mapper too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout table, kept in its own class so the table is built lazily by Java
   * class initialisation. Its keys must stay identical to the tag literals checked in bindGroupOne
   * and bindGroupTwo, and its values to the keys of layoutIdToCode. A tag missing here makes
   * getLayoutId return 0 even when getDataBinder would accept that tag.
   */
  private static class LayoutIdMap {
    /**
     * With the default load factor of 0.75, a requested capacity of 51 rounds up to a 64-slot
     * table that holds 48 entries before growing. Filling all 51 entries below therefore triggers
     * one resize, which does not affect any lookup result.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(51);
    static {
      // Each key is the layout's file name with a "layout/" prefix and a "_0" suffix, the same
      // string form compared in the group methods.
      layoutIdByTag.put("layout/activity_activate_plan_0", R.layout.activity_activate_plan);
      layoutIdByTag.put("layout/activity_admin_settings_list_0", R.layout.activity_admin_settings_list);
      layoutIdByTag.put("layout/activity_dummy_0", R.layout.activity_dummy);
      layoutIdByTag.put("layout/activity_edit_html_0", R.layout.activity_edit_html);
      layoutIdByTag.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      layoutIdByTag.put("layout/activity_home_ads_admin_0", R.layout.activity_home_ads_admin);
      layoutIdByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdByTag.put("layout/activity_login_two_0", R.layout.activity_login_two);
      layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdByTag.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      layoutIdByTag.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      layoutIdByTag.put("layout/activity_post_ad_0", R.layout.activity_post_ad);
      layoutIdByTag.put("layout/activity_post_match_0", R.layout.activity_post_match);
      layoutIdByTag.put("layout/activity_post_news_0", R.layout.activity_post_news);
      layoutIdByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutIdByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdByTag.put("layout/activity_update_settings_0", R.layout.activity_update_settings);
      layoutIdByTag.put("layout/activty_faq_detail_0", R.layout.activty_faq_detail);
      layoutIdByTag.put("layout/dialog_ask_login_0", R.layout.dialog_ask_login);
      layoutIdByTag.put("layout/dialog_ask_update_0", R.layout.dialog_ask_update);
      layoutIdByTag.put("layout/dialog_splash_0", R.layout.dialog_splash);
      layoutIdByTag.put("layout/fragment_ask_me_0", R.layout.fragment_ask_me);
      layoutIdByTag.put("layout/fragment_dummy_0", R.layout.fragment_dummy);
      layoutIdByTag.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      layoutIdByTag.put("layout/fragment_general_0", R.layout.fragment_general);
      layoutIdByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdByTag.put("layout/fragment_home_game_child_0", R.layout.fragment_home_game_child);
      layoutIdByTag.put("layout/fragment_home_news_child_0", R.layout.fragment_home_news_child);
      layoutIdByTag.put("layout/fragment_paid_0", R.layout.fragment_paid);
      layoutIdByTag.put("layout/fragment_polls_0", R.layout.fragment_polls);
      layoutIdByTag.put("layout/fragment_preview_0", R.layout.fragment_preview);
      layoutIdByTag.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      layoutIdByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdByTag.put("layout/fragment_terms_0", R.layout.fragment_terms);
      layoutIdByTag.put("layout/layout_game_list_icon_0", R.layout.layout_game_list_icon);
      layoutIdByTag.put("layout/layout_header_navigation_0", R.layout.layout_header_navigation);
      layoutIdByTag.put("layout/layout_nothing_to_display_0", R.layout.layout_nothing_to_display);
      layoutIdByTag.put("layout/layout_progressbar_0", R.layout.layout_progressbar);
      layoutIdByTag.put("layout/layout_rate_ask_home_0", R.layout.layout_rate_ask_home);
      layoutIdByTag.put("layout/layout_recycler_view_default_0", R.layout.layout_recycler_view_default);
      layoutIdByTag.put("layout/layout_toolbar_default_0", R.layout.layout_toolbar_default);
      layoutIdByTag.put("layout/row_ad_home_0", R.layout.row_ad_home);
      layoutIdByTag.put("layout/row_apps_0", R.layout.row_apps);
      layoutIdByTag.put("layout/row_cricket_0", R.layout.row_cricket);
      layoutIdByTag.put("layout/row_drawer_ad_0", R.layout.row_drawer_ad);
      layoutIdByTag.put("layout/row_dummy_0", R.layout.row_dummy);
      layoutIdByTag.put("layout/row_game_0", R.layout.row_game);
      layoutIdByTag.put("layout/row_help_0", R.layout.row_help);
      layoutIdByTag.put("layout/row_my_polls_0", R.layout.row_my_polls);
      layoutIdByTag.put("layout/row_navigation_drawer_0", R.layout.row_navigation_drawer);
      // Last entry; the table now holds 51 tags, one for each internal code defined above.
      layoutIdByTag.put("layout/row_news_0", R.layout.row_news);
    }
  }
}
