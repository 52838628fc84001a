/*
 * Replays a fresh launch from the launcher intent. SplashActivity is built and set up first, the
 * activity it starts must be MainActivity, and that same intent is fed into MainActivity so the
 * real hand-off is exercised. The test then runs the main looper until the navigation graph has a
 * destination. Finally it checks which event the home entry received and that the events list was
 * requested.
 */
package nu.veldezo.event_core.feature.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.eventapp.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import nu.veldezo.eventapp.openScreens
import server.EventServer

@RunWith(AppProcess::class)
class MainActivityTest {

    @Test
    fun freshInstallOpensTheHomeOfTheFirstListedEvent() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            System.setProperty("app.server.api.race-service.example", server.origin)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { openScreens.add(it) }.get()
            val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            // Up to 100 rounds 50 ms apart, about five seconds in all. Each round runs the main
            // thread's posted work before checking for a destination.
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (host.navController.currentDestination != null) break
                Thread.sleep(50)
            }

            // The first event's home, under its welcome overlay once that shows (a fresh install's first open).
            assertEquals(1201L, host.navController.getBackStackEntry(R.id.main_navigation_home_entry).arguments!!.getLong("event_id"))
            // Event 1201 came from the first page of the events list, since no event id was handed
            // over.
            assertTrue(server.received.contains("GET /v1/events?page=1"))
        }
    }
}
