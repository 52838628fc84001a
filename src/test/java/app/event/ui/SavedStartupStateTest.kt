package app.event.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import nu.veldezo.eventapp.openScreens
import server.EventServer

/**
 * The startup state the app saves (StartupState.EventApp through its JSON adapter) when the
 * process is gone and the main screen comes back from its saved state.
 */
@RunWith(AppProcess::class)
class SavedStartupStateTest {

    /**
     * Replaces each saved string that starts with [prefix], in every bundle and list below [value];
     * returns how many it replaced.
     */
    private fun replaceSaved(value: Any?, prefix: String, replacement: String): Int {
        var replaced = 0
        when (value) {
            is Bundle -> for (key in value.keySet()) {
                val item = value.get(key)
                if (item is String && item.startsWith(prefix)) {
                    value.putString(key, replacement)
                    replaced++
                } else {
                    replaced += replaceSaved(item, prefix, replacement)
                }
            }
            is MutableList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableList<Any?>
                for (i in list.indices) {
                    val item = list[i]
                    if (item is String && item.startsWith(prefix)) {
                        list[i] = replacement
                        replaced++
                    } else {
                        replaced += replaceSaved(item, prefix, replacement)
                    }
                }
            }
        }
        return replaced
    }

    @Test
    fun reopenedScreenOpensTheSavedEventAtOnce() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val first = launchMain(server)
            val next = first.get().intent

            val saved = Bundle()
            first.saveInstanceState(saved).pause().stop().destroy()
            val again = Robolectric.buildActivity(MainActivity::class.java, next).setup(saved).also { openScreens.add(it) }.get()
            // The saved state is read back in onCreate: the home is there before any answer from
            // the server, which the startup job would have had to wait for.
            val host = again.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

            assertEquals(R.id.main_navigation_home_entry, host.navController.currentDestination!!.id)
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
        }
    }

    @Test
    fun savedStateWithoutItsEventIsAskedForAgain() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val first = launchMain(server)
            val next = first.get().intent

            val saved = Bundle()
            first.saveInstanceState(saved).pause().stop().destroy()
            // A saved event_app state that lost its event: the adapter refuses it, and the screen
            // asks the server for the startup state again instead.
            assertTrue(replaceSaved(saved, "{\"type\":\"event_app\"", "{\"type\":\"event_app\"}") > 0)
            val again = Robolectric.buildActivity(MainActivity::class.java, next).setup(saved).also { openScreens.add(it) }.get()
            val host = awaitDestination(again)

            assertEquals(R.id.main_navigation_home_entry, host.navController.currentDestination!!.id)
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
        }
    }
}
