/*
 * Robolectric test that starts the splash screen with a VIEW intent carrying a deep link and a
 * plain string extra. It then reads the next started activity from the shadow, to check that both
 * are passed on to the main screen with clear-top and that the splash finishes.
 */
package nu.veldezo.event_core.feature.splash

import android.content.Intent
import android.net.Uri
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcess::class)
class SplashActivityTest {

    @Test
    fun launcherHandsTheDeepLinkToTheMainScreenAndFinishes() {
        val link = Uri.parse("https://events.example/open?event_id=1201")
        val launch = Intent(Intent.ACTION_VIEW, link).putExtra("tile_extra", "live")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that this bit is set, so other flags on
        // the intent do not fail the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals(link, next.getParcelableExtra("extra_deep_link", Uri::class.java))
        assertEquals("live", next.getStringExtra("tile_extra"))
        assertTrue(splash.isFinishing)
    }
}
