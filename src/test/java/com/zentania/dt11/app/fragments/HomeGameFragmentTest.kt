/*
 * Holds the home-screen helpers shared by this package's fragment tests, plus the tests of
 * HomeGameFragment, the per-game list under ActivityHome's tabs. resetHome clears Firestore and
 * sign-in and marks the session as a repeat visit with fresh settings. launchHome closes any
 * earlier ActivityHome before building a new one, and closeHome runs after each test. addGame and
 * addAd store the data, and the extension functions reach the tab host, its shown child fragment
 * and its adapter items.
 */
package com.zentania.dt11.app.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.ItemAdapter
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.activities.PostMatchActivity
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.d.HomeAdLoader
import com.zentania.dt11.app.models.ModelGame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A getter, so every use calls AppSession.getInstance() again.
 */
internal val appSession get() = AppSession.getInstance()
/**
 * Advances the main looper by two seconds, running delayed tasks as well as pending ones.
 */
internal fun idleHome() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
/**
 * The ActivityHome controller left open by launchHome; closeHome ends it and sets this back to
 * null.
 */
private var shown: ActivityController<ActivityHome>? = null
internal fun resetHome() {
    FirebaseFirestore.resetForTests(); FirebaseAuth.getInstance().signOut(); shown = null
    appSession.putBoolean("OPENED_SECOND_TIME", true) // no intro
    appSession.putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis()) // settings fresh
}
/**
 * Moves the activity through pause, stop and destroy in lifecycle order, and does nothing when no
 * home is open.
 */
internal fun closeHome() { shown?.pause()?.stop()?.destroy(); shown = null }
/**
 * Closing first leaves at most one home alive, so only the newest one reacts to the data and
 * session values a test changes.
 */
internal fun launchHome(): ActivityHome {
    closeHome()
    shown = Robolectric.buildActivity(ActivityHome::class.java).setup()
    return shown!!.get().also { idleHome() }
}
internal fun setOffline() = shadowOf(App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
/**
 * Each game goes into the collection of its type. dateUpdated and datePosted decide the list
 * order, as the first test checks.
 */
internal fun addGame(type: String, id: String, updated: Long, posted: Long) = DatabasePaths.getInstance().getMatchCollection(type)
    .document(id).set(mapOf("dateUpdated" to updated, "datePosted" to posted, "gameType" to type))
/**
 * document() with no id picks a generated one, so several ads never overwrite each other.
 */
internal fun addAd(url: String, priority: Int, active: Boolean) = DatabasePaths.getInstance().getHomeAdsCollection()
    .document().set(mapOf("adUrl" to url, "priority" to priority, "active" to active))
/**
 * The cast fails the test at once if the home tag holds another fragment type.
 */
internal fun ActivityHome.tabs() = supportFragmentManager.findFragmentByTag("home") as GameTabsFragment
/**
 * single() requires the tab host to hold exactly one child fragment, which is the tab on screen.
 */
internal fun ActivityHome.shownTab() = tabs().childFragmentManager.fragments.single()
internal fun ActivityHome.game() = shownTab() as HomeGameFragment
@Suppress("UNCHECKED_CAST")
internal fun HomeGameFragment.gameIds() = (binding.rvDefault.adapter as ItemAdapter<ModelGame>).items.map { it.id }
/**
 * Collects views whose text contains the given text and requires exactly one of them to be shown;
 * hidden copies are ignored, and the call itself acts as the check.
 */
internal fun View.shownWithText(text: String) =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }

@RunWith(RobolectricTestRunner::class)
class HomeGameFragmentTest {
    /**
     * One day in milliseconds is 86,400,000, which the rate-prompt tests use to place install and
     * opt-out times.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun setUp() = resetHome()

    @After
    fun tearDown() = closeHome()

    @Test
    fun listsNewestFirstCachesAndRefreshes() {
        // Traced order: old has dateUpdated 100, mid has 300, and posted was never updated but was
        // posted at 500. Ranking posted by its post date gives the keys 500, 300 and 100, so the
        // order is posted, mid, old. The football game is in another collection and never appears.
        addGame("cricket", "old", 100, 50); addGame("cricket", "posted", 0, 500); addGame("cricket", "mid", 300, 10)
        addGame("football", "foot", 900, 900)
        val game = launchHome().game()
        assertEquals(listOf("posted", "mid", "old"), game.gameIds()) // never updated: placed by its post date
        // App.gamesMap keeps the list per game type, and the next launch shows it without reading
        // Firestore.
        assertEquals(listOf("posted", "mid", "old"), App.getInstance().gamesMap["cricket"]!!.map { it.id })
        assertEquals(1, game.binding.adContainer.childCount) // home banner placed

        addGame("cricket", "new", 1000, 1000)
        // The game added above is not shown yet because the cached list is used. The refresh
        // listener is then taken from SwipeRefreshLayout's private mListener field and called
        // directly, as a swipe would call it.
        val again = launchHome().game()
        assertEquals(listOf("posted", "mid", "old"), again.gameIds()) // from the cache
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(again.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleHome()
        assertEquals(listOf("new", "posted", "mid", "old"), again.gameIds()) // replaced, not appended
    }

    @Test
    fun emptyStatesOfflineAndNoMatches() {
        val none = launchHome().game()
        // The call throws unless the no-matches text is on screen exactly once.
        none.binding.root.shownWithText(none.getString(R.string.no_matches_currently))
        assertEquals(R.drawable.ic_placeholder_cricket, shadowOf(none.view!!.findViewById<ImageView>(R.id.ivNothing).drawable).createdFromResId)

        addGame("cricket", "g", 1, 1)
        // The game is stored, but offline the list stays empty and the offline icon replaces the
        // cricket placeholder.
        setOffline()
        val offline = launchHome().game()
        offline.binding.root.shownWithText(offline.getString(R.string.no_internet))
        assertEquals(R.drawable.ic_offline, shadowOf(offline.view!!.findViewById<ImageView>(R.id.ivNothing).drawable).createdFromResId)
        assertEquals(emptyList<String>(), offline.gameIds())
    }

    @Test
    fun tapOpensMatchAndAdminOpensPostMatch() {
        addGame("cricket", "g1", 5, 5)
        // IS_ADMIN is set before the launch, and this test expects the post-match entry to be on
        // screen.
        appSession.putBoolean("IS_ADMIN", true)
        val home = launchHome()
        // The only row is g1; the tap starts MatchDetailActivity with that game in
        // PUT_EXTRA_BUNDLE.
        home.game().binding.rvDefault.getChildAt(0).performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name to "g1", detail.component!!.className to (detail.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame).id)

        home.game().binding.root.shownWithText(home.getString(R.string.frag_post_match)).performClick()
        val post = shadowOf(home).nextStartedActivity
        // The post-match screen receives the current tab's type, cricket, under PUT_EXTRA_GAME.
        assertEquals(PostMatchActivity::class.java.name to "cricket", post.component!!.className to post.getStringExtra("PUT_EXTRA_GAME"))
    }

    @Test
    fun homeAdsCarouselAdvancesWrapsAndOpensUrl() {
        val home = launchHome()
        val rv = home.game().binding.rvHomeAd
        assertEquals(View.GONE, rv.visibility) // no ads stored
        // Priority 9 comes before 1, so the first slide is the first address.
        addAd("https://a.example/1", 9, true); addAd("https://a.example/2", 1, true)
        HomeAdLoader.fetchHomeAds() // HOME_AD_FETCHED rebuilds the carousel
        idleHome()
        assertEquals(View.VISIBLE, rv.visibility)
        val lm = rv.layoutManager as LinearLayoutManager
        assertEquals(0, lm.findFirstVisibleItemPosition())
        // Thread.sleep lets real time pass before the looper is idled. After about 5.5 s the
        // carousel shows slide 1, and after 5 s more it wraps from the second and last slide back
        // to 0.
        Thread.sleep(5500); idleHome()
        assertEquals(1, lm.findFirstVisibleItemPosition())
        Thread.sleep(5000); idleHome()
        assertEquals(0, lm.findFirstVisibleItemPosition()) // wrapped
        rv.getChildAt(0).performClick()
        val open = shadowOf(home).nextStartedActivity
        // Tapping the shown slide opens its address with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to "https://a.example/1", open.action to open.dataString)
    }

    /**
     * Each call launches a new home, so the session values set just before it are the ones the
     * check sees.
     */
    private fun promptShown() = launchHome().game().binding.includedRateLayout.root.isShown

    @Test
    fun ratePromptRules() {
        addGame("cricket", "g", 1, 1)
        launchHome()
        val now = System.currentTimeMillis()
        // A baseline that shows the prompt: installed 4 days ago, with 6 visits.
        appSession.putLong("INSTALL_TIME", now - 4 * day); appSession.putInt("USER_VISIT_COUNT", 6)
        assertTrue(promptShown())
        // Each later line changes one value. Five visits hide the prompt, an install 2 days old
        // hides it, and an opt-out 2 days ago hides it. An opt-out just over 3 days ago shows it
        // again, and ALREADY_RATED hides it whatever the other values are.
        appSession.putInt("USER_VISIT_COUNT", 5); assertFalse(promptShown())
        appSession.putInt("USER_VISIT_COUNT", 6); appSession.putLong("INSTALL_TIME", now - 2 * day); assertFalse(promptShown())
        appSession.putLong("INSTALL_TIME", now - 4 * day); appSession.putLong("LAST_OPT_OUT_DAY", now - 2 * day); assertFalse(promptShown())
        appSession.putLong("LAST_OPT_OUT_DAY", now - 3 * day - 60000); assertTrue(promptShown())
        appSession.putBoolean("ALREADY_RATED", true); assertFalse(promptShown())
    }

    @Test
    fun ratePromptYesRatesNoAsksFeedbackOrOptsOut() {
        addGame("cricket", "g", 1, 1)
        launchHome()
        // The values are set after a first launch, and home is launched again so the prompt is
        // shown.
        appSession.putLong("INSTALL_TIME", System.currentTimeMillis() - 4 * day); appSession.putInt("USER_VISIT_COUNT", 6)
        var home = launchHome(); var rate = home.game().binding.includedRateLayout
        // Yes to the first question turns the prompt into the store request. A second yes opens
        // the app's store page, records ALREADY_RATED and hides the prompt.
        rate.rateButton.performClick(); idleHome()
        rate.root.shownWithText(home.getString(R.string.msg_rate_playstore))
        rate.rateButton.performClick(); idleHome()
        assertEquals("https://play.google.com/store/apps/details?id=com.mobtown.circleboss", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(appSession.getBoolean("ALREADY_RATED")); assertFalse(rate.root.isShown)

        appSession.putBoolean("ALREADY_RATED", false)
        home = launchHome(); rate = home.game().binding.includedRateLayout
        // No to the first question asks for feedback instead. Yes then starts a mail intent,
        // resets the visit count to 0 and hides the prompt.
        rate.noButton.performClick(); idleHome()
        rate.root.shownWithText(home.getString(R.string.would_you_mind_giving_us_some_feedback))
        rate.rateButton.performClick(); idleHome()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(home).nextStartedActivity.action) // feedback email
        assertEquals(0, appSession.getInt("USER_VISIT_COUNT")); assertFalse(rate.root.isShown)

        // LAST_OPT_OUT_DAY is removed so the prompt shows again. Yes and then no declines the
        // store request: nothing starts, the visits go to 0, and an opt-out time is recorded.
        appSession.putInt("USER_VISIT_COUNT", 6); appSession.remove("LAST_OPT_OUT_DAY")
        home = launchHome(); rate = home.game().binding.includedRateLayout
        rate.rateButton.performClick(); idleHome(); rate.noButton.performClick(); idleHome()
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals(0, appSession.getInt("USER_VISIT_COUNT")); assertFalse(rate.root.isShown)
        assertTrue(appSession.getLong("LAST_OPT_OUT_DAY") > 0)
    }
}
