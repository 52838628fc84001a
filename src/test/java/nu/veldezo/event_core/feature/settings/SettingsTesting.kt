package nu.veldezo.event_core.feature.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer

/**
 * Starts the app against the event server (loaded with the start's profile events) and the identity
 * server's stand-in, [signedIn] (the event server then holds the profile, which opening the profile
 * tab stores) or with no session token, and opens the settings list by the destination id that the
 * code names for it (the profile tab's Settings opens it too: ProfileTabActionsTest), once it shows [shows]; then runs [test].
 */
internal fun withSettingsList(
    signedIn: Boolean,
    shows: String,
    test: (EventServer, IdentityServer, MainActivity, NavHostFragment) -> Unit,
) {
    IdentityServer().start().use { identity ->
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            System.setProperty("app.server.api.identity.example", identity.origin)
            if (signedIn) {
                server.refresh.load(File("src/test/resources/server/profile.json"))
                signIn(identity, "ana.ruiz@example.org", "secret-pass", "Ana", "Ruiz")
            } else {
                com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
            }
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            if (signedIn) {
                openTab(main, R.id.main_navigation_profile_entry)
                waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
                val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
                waitFor({ "${texts(profile)}" }) { "Name: Ana Ruiz" in texts(profile) }
                settleProfileTab()
            }
            host.navController.navigate(R.id.action_settings)
            val settings = waitForFragment<SettingsFragment>(host)
            waitFor({ "${texts(settings.requireView())}" }) { shows in texts(settings.requireView()) }
            test(server, identity, main, host)
        }
    }
}

/** The child of [host] of type [T], once it shows its view. */
internal inline fun <reified T : Fragment> waitForFragment(host: Fragment): T {
    waitFor({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.any { it is T && it.view != null } }
    return host.childFragmentManager.fragments.first { it is T } as T
}

/** [view] and every view inside it. */
internal fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** Runs the main looper for 50 ms. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** The texts that [view] and the views inside it show. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
