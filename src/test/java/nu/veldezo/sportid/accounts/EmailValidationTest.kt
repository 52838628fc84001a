package nu.veldezo.sportid.accounts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.R
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer

/** The profile tab's login for an address still to confirm, which ends on the e-mail validation; a refused change of password. */
@RunWith(AppProcess::class)
class EmailValidationTest {

    @Test
    fun loginOfAnUnconfirmedAddressFromTheProfileShowsTheEmailValidation() = withProfileServers { identity, server ->
        identity.addUser("eva@example.com", "secret12", "Eva", "Walker")
        identity.users.getValue("eva@example.com").put("validated", false)
        val main = launchMain(server).get()
        val host = awaitDestination(main)
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, nu.veldezo.event_core.R.id.main_navigation_profile_entry)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        settleProfileTab()

        // The profile tab's login button opens the login for a result.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(nu.veldezo.event_core.R.id.profile_login).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        type(login, R.id.email_input, "eva@example.com")
        type(login, R.id.password_input, "secret12")
        login.findViewById<Button>(R.id.login_button).performClick()
        waitFor { login.isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(login).resultCode, shadowOf(login).resultIntent)

        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is EmailValidationFragment }
        val shown = textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertTrue("$shown", shown.any { "eva@example.com" in it })
    }

    @Test
    fun aWrongCurrentPasswordKeepsTheOldOne() = withProfileServers { identity, server ->
        val main = launchMain(server).get()
        signIn(identity, "ana@example.com", "secret12")
        // No built screen opens it: started from the app as its manifest declares it.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, Intent(main, ChangePasswordActivity::class.java)).setup().get()
        type(change, R.id.current_password_input, "not-mine")
        type(change, R.id.new_password_input, "newpass34")
        change.findViewById<View>(R.id.submit_button).performClick()

        waitFor { identity.received.contains("POST /v1/user/update") }
        settleProfileTab()
        assertFalse(change.isFinishing)
        assertEquals("secret12", identity.users.getValue("ana@example.com").getString("password"))
    }

    private fun withProfileServers(test: (IdentityServer, EventServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            IdentityServer().start().use { identity ->
                System.setProperty("app.server.api.identity.example", identity.origin)
                com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
                EventState.currentEvent.value = null
                app.preferences.AppPreferences.preferences.edit().remove("profile_role").commit()
                test(identity, server)
            }
        }
    }
}
