package nu.veldezo.event_core.feature.settings.editprofile

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.settings.all
import nu.veldezo.event_core.feature.settings.idle
import nu.veldezo.event_core.feature.settings.texts
import nu.veldezo.event_core.feature.settings.waitForFragment
import nu.veldezo.event_core.feature.settings.withSettingsList
import nu.veldezo.eventapp.waitFor
import server.EventServer
import server.IdentityServer

/**
 * Starts the app for a signed-in user, opens the settings list (see [withSettingsList]) and taps
 * its "Edit profile" row.
 */
internal fun withEditProfile(test: (EventServer, IdentityServer, NavHostFragment) -> Unit) =
    withSettingsList(signedIn = true, shows = "Edit profile") { server, identity, _, host ->
        tapRow(host, "Edit profile")
        val edit = waitForFragment<SettingsEditProfileFragment>(host)
        waitFor({ "${texts(edit.requireView())}" }) { "Ana Ruiz" in texts(edit.requireView()) }
        test(server, identity, host)
    }

/** Taps the row showing [label] of the list the current screen shows, scrolled into view as a user scrolls to it. */
internal fun tapRow(host: NavHostFragment, label: String) {
    val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
    val list = all(root).filterIsInstance<RecyclerView>().first()
    for (position in 0 until list.adapter!!.itemCount) {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in texts(it) && it.isShown }?.let { it.performClick(); return }
        list.scrollToPosition(position)
        idle()
    }
    (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) && it.isShown }.performClick()
}
