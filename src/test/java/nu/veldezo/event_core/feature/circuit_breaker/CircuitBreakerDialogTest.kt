package nu.veldezo.event_core.feature.circuit_breaker

import android.os.Looper
import android.view.View
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor

@RunWith(AppProcess::class)
class CircuitBreakerDialogTest {
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    /** Closes the main screen, so that it follows no app state in the next test. */
    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun tryAgainAsksTheServiceAndTheDialogStaysWhileItDoesNotAnswer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val main = launchMain(server).also { launched = it }.get()
            val host = awaitDestination(main)
            // No first-commit code opens the dialog; it is reached by its destination.
            host.navController.navigate(R.id.circuit_breaker)
            waitFor { host.childFragmentManager.fragments.any { it is CircuitBreakerDialogFragment && it.view != null } }
            val dialog = host.childFragmentManager.fragments.filterIsInstance<CircuitBreakerDialogFragment>().first()

            // A device the service can't tell (no login token, no device id): its settings call gets no answer.
            com.google.common.util.concurrent.b_2.b.edit().remove("unique_identifier").commit()
            dialog.requireView().findViewById<View>(R.id.refresh_button).performClick()
            // The service answers without settings, so the dialog stays.
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/settings") }
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertTrue(dialog.isAdded && host.navController.currentDestination?.id == R.id.circuit_breaker)
        }
    }
}
