/*
 * Checks HomeAdLoader.fetchHomeAds: it keeps only active ads, stores them in AppSession by
 * descending priority, and posts the HOME_AD_FETCHED string on the default EventBus, which the
 * test class collects by subscribing itself.
 */
package com.zentania.dt11.app.d

import com.google.firebase.firestore.FirebaseFirestore
import com.zentania.dt11.app.fragments.addAd
import com.zentania.dt11.app.fragments.idleHome
import com.zentania.dt11.app.fragments.appSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeAdLoaderTest {
    private val events = ArrayList<String>()

    /**
     * The class is registered only around the fetch, so events holds just what that fetch posts.
     */
    @Subscribe
    fun onEvent(event: String) { events += event }

    @Test
    fun storesActiveAdsByPriorityAndPosts() {
        FirebaseFirestore.resetForTests()
        // The ads have priorities 1, 9 and 5. The inactive 9 is dropped, which leaves high (5)
        // before low (1).
        addAd("https://low", 1, true); addAd("https://off", 9, false); addAd("https://high", 5, true)
        EventBus.getDefault().register(this)
        HomeAdLoader.fetchHomeAds(); idleHome()
        EventBus.getDefault().unregister(this)
        assertEquals(listOf("https://high", "https://low"), appSession.homeAds.map { it.adUrl })
        assertEquals(listOf("HOME_AD_FETCHED"), events)
    }
}
