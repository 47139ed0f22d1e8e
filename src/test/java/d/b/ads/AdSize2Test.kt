/*
 * Checks that AdSize2 takes its width, height, equality, hash code and text from the AdMob AdSize
 * it wraps, yet never equals a bare AdSize.
 */
package d.b.ads

import com.google.android.gms.ads.AdSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AdSize2Test {

    @Test
    fun sizesComeFromTheWrappedAdSize() {
        assertEquals(listOf(-1, -2, 320, 50, 728, 90), listOf(AdSize2.SMART_BANNER, AdSize2.BANNER, AdSize2.LEADERBOARD).flatMap { listOf(it.width, it.height) })
        assertEquals(AdSize2.BANNER, AdSize2(AdSize.BANNER))
        assertEquals(AdSize.BANNER.hashCode(), AdSize2.BANNER.hashCode())
        assertEquals(AdSize.MEDIUM_RECTANGLE.toString(), AdSize2.MEDIUM_RECTANGLE.toString())
        assertNotEquals(AdSize2.BANNER, AdSize2.FULL_BANNER)
        // The wrapper must not equal the AdSize it wraps, even though the two share a hash code
        // and text.
        assertNotEquals(AdSize2.BANNER as Any, AdSize.BANNER as Any)
    }
}
