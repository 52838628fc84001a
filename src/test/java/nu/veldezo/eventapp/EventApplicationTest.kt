/*
 * Checks that the application the test runner starts registers exactly three notification
 * channels. Each channel's id, name and description are compared as one map, so an added, removed
 * or renamed channel fails the test.
 */
package nu.veldezo.eventapp

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcess::class)
class EventApplicationTest {

    @Test
    fun startCreatesTheNotificationChannels() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EventApplication)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Keys each channel by id to a (name, description) pair; the name is a CharSequence, so it
        // is turned into a String for the map comparison to match.
        val channels = manager.notificationChannels.associate { it.id to (it.name.toString() to it.description) }
        assertEquals(
            mapOf(
                "general" to ("General" to "News and updates about your events"),
                "live_tracking" to ("Live tracking" to "Passings of the participants you follow"),
                "gps_tracking" to ("GPS tracking" to "Shown while your own position is being tracked"),
            ),
            channels,
        )
    }
}
