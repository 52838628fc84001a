/*
 * Drives the profile tab's buttons end to end under Robolectric, against local event and identity
 * servers. Each test runs inside withServers, which starts an EventServer loaded with the profile
 * fixtures and an IdentityServer whose origin it publishes as a system property. The test then
 * calls openProfile, which launches MainActivity, switches to the profile tab and waits until the
 * expected child fragment (anonymous or global profile) has a view. openProfile sets the fields
 * host and main, which the test reads afterwards, so it must run before either is used. The
 * @Before and @After hooks remove the stored "token" entry, and @Before also clears the selected
 * event, so a test starts signed out unless it calls signIn.
 */
package nu.veldezo.event_core.feature.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.EventServer
import server.IdentityServer
import server.WeatherServer

/** The profile tab's buttons, which the view model hands to the first-commit navigation observer. */
@RunWith(AppProcess::class)
class ProfileTabActionsTest {

    /**
     * Set by openProfile; tests read its navController and childFragmentManager to see which
     * destination and fragment are current.
     */
    private lateinit var host: NavHostFragment
    /**
     * Set by openProfile; its shadow records the activities that the tab's buttons start for
     * result.
     */
    private lateinit var main: MainActivity

    @Test
    fun registerAndLogInStartTheSportIdScreens() = withServers { server, _ ->
        val tab = openProfile(server) { it is AnonymousProfileFragment }
        tab.requireView().findViewById<View>(R.id.profile_register).performClick()
        // Peeking waits without consuming; the next line then takes the entry, so the login click
        // below is checked against a fresh entry and not against the register intent.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val register = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RegisterActivity::class.java.name, register.component?.className)
        // The default of false makes a missing extra fail the check as well as a false one.
        assertTrue(register.getBooleanExtra("extra_uses_poe_editor", false))
        tab.requireView().findViewById<View>(R.id.profile_login).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val login = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Only the extra's presence is checked, not its content.
        assertTrue(login.hasExtra("extra_customization"))
    }

    @Test
    fun aRightPasswordAtTheTabsLogInShowsTheSignedInProfile() = withServers { server, identity ->
        identity.addUser("ana.ruiz@example.org", "secret12", "Ana", "Ruiz")
        val tab = openProfile(server) { it is AnonymousProfileFragment }
        tab.requireView().findViewById<View>(R.id.profile_login).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        // Building LoginActivity from the captured intent gives it the same extras that the tab
        // passed.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        type(login, nu.veldezo.sportid.R.id.email_input, "ana.ruiz@example.org")
        type(login, nu.veldezo.sportid.R.id.password_input, "secret12")
        login.findViewById<View>(nu.veldezo.sportid.R.id.login_button).performClick()
        // The result code and result intent are read only after the activity finishes, so they are
        // final when they are forwarded.
        waitFor { login.isFinishing }
        // The login's result goes back to the tab (ProfileResultCallback), which shows the global profile.
        shadowOf(main).receiveResult(started, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor({ "${tab.childFragmentManager.fragments}" }) { tab.childFragmentManager.fragments.any { it is GlobalProfileFragment && it.view != null } }
        val global = tab.childFragmentManager.fragments.first { it is GlobalProfileFragment }.requireView()
        // Waits for the shortened display name of the user added above, which the global profile
        // builds from the identity server's reply.
        waitFor({ "${textsOf(global)}" }) { "Ana R." in textsOf(global) }
        // Proves that the sign-in went through the identity server's login endpoint.
        assertTrue(identity.received.contains("POST /v2/auth/login"))
    }

    @Test
    fun signOutAsksAndEndsTheSessionAtTheIdentityServer() = withServers { server, identity ->
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val tab = openProfile(server) { it is GlobalProfileFragment }
        tab.requireView().findViewById<View>(R.id.profile_sign_out).performClick()
        // Sign out first shows a confirmation dialog. Only its positive button, pressed next, ends
        // the session.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor({ "${identity.received}" }) { identity.received.contains("POST /v2/auth/logout") }
        // After the logout request, the tab swaps its child back to the anonymous profile.
        waitFor({ "${tab.childFragmentManager.fragments}" }) {
            tab.childFragmentManager.fragments.any { it is AnonymousProfileFragment && it.view != null }
        }
        assertFalse(b_2.C())
    }

    @Test
    fun settingsOpensTheSettingsList() = withServers { server, _ ->
        val tab = openProfile(server) { it is AnonymousProfileFragment }
        tab.requireView().findViewById<View>(R.id.profile_open_settings).performClick()
        waitFor({ "${host.navController.currentDestination}" }) {
            host.childFragmentManager.primaryNavigationFragment is SettingsFragment
        }
        assertEquals(R.id.action_settings, host.navController.currentDestination?.id)
    }

    @Test
    fun forecastOpensTheWeatherSheet() = withServers { server, _ ->
        WeatherServer().start().use { weather ->
            System.setProperty("app.server.weatherkit.apple.com", weather.origin)
            val tab = openProfile(server) { it is AnonymousProfileFragment }
            tab.requireView().findViewById<View>(R.id.profile_forecast).performClick()
            waitFor({ "${host.navController.currentDestination}" }) {
                host.childFragmentManager.fragments.any { it is WeatherForecastBottomSheet && it.view != null }
            }
            assertEquals(R.id.weather_forecast, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun gearWithoutAnyGearStaysOnTheProfile() = withServers { server, identity ->
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val tab = openProfile(server) { it is GlobalProfileFragment }
        tab.requireView().findViewById<View>(R.id.profile_gear).performClick()
        // Lets pending work run before the checks, so a late navigation away from the profile
        // would still be seen.
        settleProfileTab()
        // The signed-in account has no gear, so the tap leaves both the destination and the
        // primary fragment on the profile.
        assertEquals(R.id.main_navigation_profile_entry, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ProfileFragment)
    }

    @Before
    fun signedOut() {
        // Clears any event left selected by an earlier test in the same process.
        EventState.currentEvent.value = null
        // Removes the "token" entry and commits it at once, so the next launch finds no stored
        // session.
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    /**
     * The nested use blocks close the identity server first and then the event server, even when
     * the test throws.
     */
    private fun withServers(test: (EventServer, IdentityServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            IdentityServer().start().use { identity ->
                System.setProperty("app.server.api.identity.example", identity.origin)
                test(server, identity)
            }
        }
    }

    /** Starts the app, taps the profile tab and waits until it shows the content [shown] picks. */
    private fun openProfile(server: EventServer, shown: (androidx.fragment.app.Fragment) -> Boolean): ProfileFragment {
        main = launchMain(server).get()
        host = awaitDestination(main)
        // Waits for the timeline, the start destination, before switching tabs, so the tab switch
        // is not lost during start-up.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, R.id.main_navigation_profile_entry)
        // The wait message prints the current destination, to show where navigation stopped if the
        // tab never appears.
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The tab's child is created asynchronously, so this waits until the fragment picked by
        // shown is attached and has a view.
        waitFor { tab.childFragmentManager.fragments.any { shown(it) && it.view != null } }
        // Lets the tab's remaining start-up work finish, so a click does not race against a late
        // child swap.
        settleProfileTab()
        return tab
    }
}
