/*
 * Tests the two news screens of ActivityHome: the bottom bar's news tab inside GameTabsFragment,
 * and the news list opened with openFragment under the news tag. Each test starts with Firestore
 * reset, the user signed out and AppSession cleared. addNews writes a ModelNews and idles the
 * looper, and the helpers walk the view tree to read row titles, the empty-state title and the
 * Post news button. The checks cover newest-first order, the tab's banner, the admin-only post
 * button, and the list following collection changes while the tab reloads only on refresh.
 */
package com.zentania.dt11.app.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.util.AppSession
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class NewsFragmentsTest {

    private val news get() = DatabasePaths.getInstance().newsUpdatesCollection

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
        // Clearing the session removes IS_ADMIN and any other values left by earlier tests before
        // the repeat-visit flag is set again.
        AppSession.getInstance().clear()
        AppSession.getInstance().putBoolean("OPENED_SECOND_TIME", true)
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun addNews(id: String, title: String, time: Long) {
        // The model's id is not set here; the document id passed in is the one the detail intent
        // is later expected to carry.
        news.document(id).set(ModelNews().apply { this.title = title; body = "b"; timeStamp = time })
        idle()
    }

    private fun home() = Robolectric.buildActivity(ActivityHome::class.java).setup().get().also { idle() }

    /** Taps the bottom bar's news tab of the home screen. */
    private fun newsTab(home: ActivityHome): View {
        home.findViewById<View>(R.id.action_news).performClick()
        idle()
        // The tab's view is reached through GameTabsFragment's newsFragment field, not through a
        // tag lookup.
        return (home.supportFragmentManager.findFragmentByTag("home") as GameTabsFragment).newsFragment.requireView()
    }

    private fun newsList(home: ActivityHome): View {
        home.openFragment(FragmentNames.FragmentNews, null, false, true)
        idle()
        return home.supportFragmentManager.findFragmentByTag("news")!!.requireView()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * single() requires exactly one RecyclerView on the screen; the rows are its current children.
     */
    private fun rows(root: View) = views(root).filterIsInstance<RecyclerView>().single().let { rv -> (0 until rv.childCount).map(rv::getChildAt) }

    private fun titles(root: View) = rows(root).map { row -> views(row).filterIsInstance<TextView>().first().text.toString() }

    /**
     * Null whenever the empty-state title is hidden, so a list with rows yields null.
     */
    private fun emptyTitle(root: View) = root.findViewById<TextView>(R.id.tvTitleNothing).takeIf { it.isShown }?.text

    private fun postButton(root: View) = views(root).filterIsInstance<Button>().single { it.text == "Post news" }

    /** Calls the refresh listener, as a pull does once its animation (never drawn here) ends. */
    private fun pullToRefresh(root: View) {
        val srl = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner must be on while the reload runs and off after idling, so it follows the
        // load.
        assertTrue(srl.isRefreshing)
        idle()
        assertFalse(srl.isRefreshing)
    }

    /**
     * Drains every queued started intent and keeps the last one, so starts queued during launch do
     * not hide the one under test; last() fails if nothing started.
     */
    private fun lastStarted(home: ActivityHome) = generateSequence { shadowOf(home).nextStartedActivity }.last()

    @Test
    fun homeNewsTabListsNewestFirstWithBannerAndOpensDetail() {
        // Time stamps 1, 3 and 2 are added out of order, so the expected New, Mid, Old is not just
        // insertion order.
        addNews("a", "Old", 1)
        addNews("b", "New", 3)
        addNews("c", "Mid", 2)
        val home = home()
        val tab = newsTab(home)
        assertEquals(listOf("New", "Mid", "Old"), titles(tab))
        assertEquals(null, emptyTitle(tab))
        // The banner is an AdView placed as the first child of adContainer.
        assertTrue(tab.findViewById<ViewGroup>(R.id.adContainer).getChildAt(0) is AdView)

        rows(tab)[0].performClick()
        val intent = lastStarted(home)
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("b", (intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews).id)
    }

    @Test
    fun homeNewsTabShowsEmptyStateAndLoadsNewNewsOnPullToRefresh() {
        val tab = newsTab(home())
        assertEquals("No news yet", emptyTitle(tab))

        addNews("a", "Fresh", 1)
        assertEquals(emptyList<String>(), titles(tab)) // no live listener on the home tab
        // Only the pull brings in Fresh and clears the empty state.
        pullToRefresh(tab)
        assertEquals(listOf("Fresh"), titles(tab))
        assertEquals(null, emptyTitle(tab))
    }

    @Test
    fun postNewsButtonOnlyForAdminAndOpensPostNews() {
        // Without IS_ADMIN, the button exists on both screens but is gone.
        assertEquals(View.GONE, postButton(newsTab(home())).visibility)
        assertEquals(View.GONE, postButton(newsList(home())).visibility)

        AppSession.getInstance().putBoolean("IS_ADMIN", true)
        // Function references let one loop check both screens, and each pass launches a new home.
        for (open in listOf(::newsTab, ::newsList)) {
            val home = home()
            postButton(open(home)).performClick()
            assertEquals(PostNewsActivity::class.java.name, lastStarted(home).component!!.className)
        }
    }

    @Test
    fun newsListReloadsOnCollectionChangesAndOpensDetail() {
        addNews("a", "First", 1)
        val home = home()
        val list = newsList(home)
        assertEquals(listOf("First"), titles(list))

        addNews("b", "Second", 2)
        // There is no refresh here: the list updates by itself after the write, newest first.
        assertEquals(listOf("Second", "First"), titles(list))
        pullToRefresh(list) // a full reload: no row twice
        assertEquals(listOf("Second", "First"), titles(list))

        // Row 1 is First, whose document id is a.
        rows(list)[1].performClick()
        assertEquals("a", (lastStarted(home).getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews).id)

        // Deleting both documents one at a time empties the list and brings back the empty-state
        // title.
        news.document("a").delete(); idle()
        news.document("b").delete(); idle()
        assertEquals(emptyList<String>(), titles(list))
        assertEquals("No news yet", emptyTitle(list))
    }
}
