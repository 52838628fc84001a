package nu.veldezo.event_core.feature.settings.editprofile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer

/** The edit profile's e-mail message, role labels and start number page, from the app's start. */
@RunWith(AppProcess::class)
class EditProfileJoinsTest {

    @Before
    @After
    fun noEventSelected() {
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun aMalformedEmailShowsItsMessageAndIsNotSent() = withEditProfile { server, _, host ->
        tapRow(host, "E-mail")
        val page = waitForFragment<SettingsEditProfileEmailFragment>(host).requireView()
        idle()
        all(page).filterIsInstance<EditText>().first().setText("ana.gil@")
        page.findViewById<View>(R.id.done).performClick()
        waitFor({ "${texts(page)}" }) { "Enter a valid e-mail address" in texts(page) }
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
    }

    @Test
    fun theRoleTogglesShowTheirLabels() = withEditProfile { _, _, host ->
        tapRow(host, "Role")
        val page = waitForFragment<SettingsEditProfileRoleFragment>(host).requireView()
        assertEquals(listOf("VIP", "Helper", "Media"), listOf(R.id.vip, R.id.helper, R.id.media).flatMap { texts(page.findViewById(it)) })
    }

    @Test
    fun theStartNumberRowOpensItsPageWhichLinksTheNumber() = withEditProfile { server, _, host ->
        tapRow(host, "Start number")
        val page = waitForFragment<SettingsEditProfileStartNumberFragment>(host).requireView()
        page.findViewById<EditText>(R.id.start_number_input).setText("1042")
        idle()
        page.findViewById<View>(R.id.save).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        assertEquals("1042", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("start_number"))
        // The server links the participant carrying that number; the page closes.
        assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
        waitFor { host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
    }

    /** Starts the app for a signed-in user, stores the profile through its tab, opens the settings list and its "Edit profile" row. */
    private fun withEditProfile(test: (EventServer, IdentityServer, NavHostFragment) -> Unit) {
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

    private fun tapRow(host: NavHostFragment, label: String) {
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = all(root).filterIsInstance<RecyclerView>().first()
        for (position in 0 until list.adapter!!.itemCount) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in texts(it) }?.let { it.performClick(); return }
            list.scrollToPosition(position)
            idle()
        }
        (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }.performClick()
    }

    private inline fun <reified T : Fragment> waitForFragment(host: Fragment): T {
        waitFor({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
