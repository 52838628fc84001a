package nu.veldezo.sportid

import android.app.Activity
import android.os.Looper
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.launchMain
import nu.veldezo.shared.components.VeldezoInput
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import server.IdentityServer

/** Starts the app as MainActivityTest does, with the identity server's stand-in, no user signed in and no event chosen. */
fun withServers(test: (IdentityServer, ActivityController<MainActivity>) -> Unit) {
    EventServer().load(File("src/test/resources/server/events.json")).start().use { events ->
        IdentityServer().start().use { identity ->
            System.setProperty("app.server.api.identity.example", identity.origin)
            b_2.a.edit().remove("token").commit()
            EventState.currentEvent.value = null
            test(identity, launchMain(events))
        }
    }
}

/** Types [text] into the Veldezo field [id] of [activity]. */
fun type(activity: Activity, id: Int, text: String) {
    activity.findViewById<VeldezoInput>(id).editText.setText(text)
}

fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
