package nu.veldezo.event_core.feature.settings.editprofile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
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
 * Starts the app for a signed-in user (the identity server's stand-in) against the event server
 * loaded with the profile, opens the profile tab, which stores the profile, then the settings
 * list by the destination id the code names for it, and taps its "Edit profile" row.
 */
internal fun withEditProfile(test: (EventServer, IdentityServer, NavHostFragment) -> Unit) {
    IdentityServer().start().use { identity ->
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            signIn(identity, "ana.ruiz@example.org", "secret-pass", "Ana", "Ruiz")
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            openTab(main, R.id.main_navigation_profile_entry)
            waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(profile)}" }) { "Name: Ana Ruiz" in texts(profile) }
            settleProfileTab()
            host.navController.navigate(R.id.action_settings)
            val settings = waitForFragment<SettingsFragment>(host)
            waitFor({ "${texts(settings.requireView())}" }) { "Edit profile" in texts(settings.requireView()) }
            tapRow(host, "Edit profile")
            val edit = waitForFragment<SettingsEditProfileFragment>(host)
            waitFor({ "${texts(edit.requireView())}" }) { "Ana Ruiz" in texts(edit.requireView()) }
            test(server, identity, host)
        }
    }
}

/** Taps the row showing [label] of the list the current screen shows, scrolled into view as a user scrolls to it. */
internal fun tapRow(host: NavHostFragment, label: String) {
    val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
    val list = all(root).filterIsInstance<RecyclerView>().first()
    for (position in 0 until list.adapter!!.itemCount) {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in texts(it) }?.let { it.performClick(); return }
        list.scrollToPosition(position)
        idle()
    }
    (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }.performClick()
}

internal inline fun <reified T : Fragment> waitForFragment(host: Fragment): T {
    waitFor({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.any { it is T && it.view != null } }
    return host.childFragmentManager.fragments.first { it is T } as T
}

internal fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
