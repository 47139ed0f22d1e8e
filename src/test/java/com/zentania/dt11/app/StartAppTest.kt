/*
 * Follows the launch chain under Robolectric. It resolves the package's single launcher activity,
 * builds and sets up each activity in turn, and runs the main looper. It then follows the activity
 * that activity started, but only while that intent names a loadable Activity class. The walk
 * stops at the first screen that starts nothing from the app, or after six screens.
 */
package com.zentania.dt11.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start: runs the app as Android would (App, then the manifest's launcher activity, then each
 * activity of the app that it starts), printing each screen's visible texts and saving a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startShowsSplashThenSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws if no launcher activity, or more than one, matches the package, and that
        // fails the test before any screen is built.
        val info = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        var intent: Intent? = Intent(launch).setClassName(info.packageName, info.name)
        val shown = mutableListOf<String>()
        // The cap of six ends the walk even if activities keep starting one another.
        while (intent != null && shown.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Runs main-looper work due within two seconds, so an activity that starts the next
            // one after a delay has done so before nextStartedActivity is read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            shown += cls.simpleName
            println("SCREEN ${shown.size}: ${cls.name}")
            visibleTexts(activity.window.decorView).forEach { println("  | $it") }
            println("  saved ${screenshot(activity, "${shown.size}-${cls.simpleName}")}")
            // nextStartedActivity removes the intent it returns. A null, or an intent outside the
            // app, ends the loop.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { isAppActivity(it) }
        }
        // Order matters: a third screen, a missing one or a different first screen all fail.
        assertEquals(listOf("ActivitySplash", "LoginActivityNew"), shown)
    }

    private fun isAppActivity(intent: Intent): Boolean {
        val name = intent.component?.className ?: return false
        // A class that cannot be loaded makes Class.forName throw, which runCatching turns into
        // false. A loadable class that is not an Activity also gives false.
        return runCatching { Activity::class.java.isAssignableFrom(Class.forName(name)) }.getOrDefault(false)
    }

    /**
     * Depth-first, in child order. A view that is not shown, or that sits under a hidden ancestor,
     * contributes nothing, and neither does its subtree.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        // createBitmap throws on a zero width or height, so this depends on setup() having laid
        // out the decor view.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Uses the basedir system property when it is set, otherwise the working directory.
        val out = File(System.getProperty("basedir", "."), "target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
