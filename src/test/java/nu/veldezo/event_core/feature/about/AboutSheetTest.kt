package nu.veldezo.event_core.feature.about

import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import java.time.Year
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class AboutSheetTest {

    @Test
    fun theAboutSheetShowsTheAppsVersionAndCopyright() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            // The action that the settings' About row names.
            host.navController.navigate(R.id.action_settings_to_about)
            var sheet: AboutBottomSheetFragment? = null
            // Runs up to 100 rounds, each advancing the main looper by 50 ms and then sleeping 50
            // ms, so about 10 s at most. On timeout the sheet stays null or without a view, and
            // the !! below fails.
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                sheet = host.childFragmentManager.fragments.filterIsInstance<AboutBottomSheetFragment>().firstOrNull()
                if (sheet?.view != null) break
                Thread.sleep(50)
            }

            // The navigation itself must land on the about destination, not only add the fragment.
            assertEquals(R.id.about, host.navController.currentDestination!!.id)
            val shown = textsOf(sheet!!.requireView())
            assertTrue(shown.toString(), "Version 110" in shown)
            assertTrue(shown.toString(), "Build 110" in shown)
            // Year.now() makes the expected text follow the clock, so the check holds in any year.
            assertTrue(shown.toString(), "© ${Year.now().value}. All rights reserved." in shown)
        }
    }

}
