/*
 * Checks that ActivityDummy sets its binding root as the content view and binds both itself and
 * the cricket drawable id into that binding. It also checks that the root's first child actually
 * renders that drawable.
 */
package com.zentania.dt11.app.activities

import android.view.ViewGroup
import android.widget.ImageView
import com.mobtown.circleboss.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityDummyTest {

    @Test
    fun showsLayoutWithActivityAndCricketIconBound() {
        val activity = Robolectric.buildActivity(ActivityDummy::class.java).setup().get()
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(activity, activity.binding.activity)
        assertEquals(R.drawable.ic_cricket_dark_bg, activity.binding.icon)
        val image = (activity.binding.root as ViewGroup).getChildAt(0) as ImageView
        // The shadow's createdFromResId shows that the ImageView loaded this resource, not just
        // that the binding holds the id.
        assertEquals(R.drawable.ic_cricket_dark_bg, shadowOf(image.drawable).createdFromResId)
    }
}
