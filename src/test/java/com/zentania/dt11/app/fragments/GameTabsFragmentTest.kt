/*
 * Tests GameTabsFragment, the bottom bar of ActivityHome, with the home helpers defined beside
 * HomeGameFragmentTest. setUp and tearDown use resetHome and closeHome. Each test stores data,
 * launches home, and then inspects the shown tab, the bottom navigation menu or the latest toast.
 */
package com.zentania.dt11.app.fragments

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.d.DatabasePaths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameTabsFragmentTest {

    @Before
    fun setUp() = resetHome()

    @After
    fun tearDown() = closeHome()

    @Test
    fun bottomBarShowsEachGameAndNews() {
        // One game is stored per type, and each tab lists only its own type, so the game ids show
        // which tab is on screen.
        addGame("cricket", "c", 1, 1); addGame("kabaddi", "k", 1, 1); addGame("football", "f", 1, 1)
        val home = launchHome()
        assertEquals(listOf("c"), home.game().gameIds())
        val bnv = home.tabs().view!!.findViewById<BottomNavigationView>(R.id.bnv)
        bnv.findViewById<View>(R.id.action_kabaddi).performClick(); idleHome()
        assertEquals(listOf("k"), home.game().gameIds())
        bnv.findViewById<View>(R.id.action_football).performClick(); idleHome()
        assertEquals(listOf("f"), home.game().gameIds())
        bnv.findViewById<View>(R.id.action_news).performClick(); idleHome()
        assertTrue(home.shownTab() is HomeNewsFragment)
    }

    @Test
    fun settingsHideBottomBarItems() {
        appSession.remove("LAST_SETTING_API_CALL_TIME") // settings are due: fetched from the server
        DatabasePaths.getInstance().settingsDocument.set(mapOf("bottom_bar_menu" to mapOf("Kabaddi" to false, "Cricket" to true)))
        // This first launch reads the settings just stored; the menu is then taken from a second
        // launch built after that read.
        launchHome()
        val menu = launchHome().tabs().view!!.findViewById<BottomNavigationView>(R.id.bnv).menu
        // Four items are checked in menu order. Kabaddi false is expected to hide the second item,
        // and the other three stay visible, including Cricket set to true.
        assertEquals(listOf(true, false, true, true), (0 until menu.size()).map { menu.getItem(it).isVisible })
    }

    @Test
    fun offlineShowsToast() {
        setOffline()
        launchHome()
        assertEquals(App.getInstance().getString(R.string.noConnectionError), ShadowToast.getTextOfLatestToast())
    }
}
