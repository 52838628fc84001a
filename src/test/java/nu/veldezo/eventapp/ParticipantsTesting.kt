package nu.veldezo.eventapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import event.state.EventState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer

/**
 * The participants area's tests: the event API's stand-in loaded with the start's events, the
 * participants of refresh.json and participants_area.json (with a pin code) and the first event's
 * followers, then [load]ed with what the test adds; the app started at its home with no event chosen
 * before, and closed after [test].
 */
fun withParticipantsApp(load: (EventServer) -> Unit = {}, test: (EventServer, NavHostFragment) -> Unit) {
    EventState.currentEvent.value = null
    EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
        server.refresh.load(File("src/test/resources/server/refresh.json"))
        server.refresh.load(File("src/test/resources/server/participants_area.json"))
        server.participantRoutes.load(File("src/test/resources/server/participants_area.json"))
        load(server)
        var main: ActivityController<MainActivity>? = null
        try {
            val host = startHome(server) { main = it }
            test(server, host)
        } finally {
            main?.pause()?.stop()?.destroy()
        }
    }
}

/** Starts the app as MainActivityTest does and waits for the home. */
fun startHome(server: EventServer, launched: (ActivityController<MainActivity>) -> Unit): NavHostFragment {
    val controller = launchMain(server).also(launched)
    val host = awaitDestination(controller.get())
    waitUntil { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
    return host
}

/** The texts that [view] and the views inside it show. */
fun textsOf(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [condition] holds; fails with [describe] after about 20 seconds. */
fun waitUntil(describe: () -> String = { "" }, condition: () -> Boolean) {
    for (attempt in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("condition not met in time: ${describe()}", condition())
}
