/*
 * Checks the login screen against the identity server. A right password finishes it with RESULT_OK
 * after a POST /v2/auth/login. A wrong one shows the HTTP error and keeps it open. An empty e-mail
 * is refused with no request, and the forgotten-password link records a reset. openLogin is shared
 * with the other account tests: it posts a 401 network error on the app event bus, lets the main
 * activity react, and builds LoginActivity from the intent that activity started.
 */
package nu.veldezo.sportid.login

import android.app.Activity
import android.widget.Button
import appbus.AppEventBus
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.type
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppProcess::class)
class LoginTest {

    @Test
    fun rightPasswordSignsIn() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = openLogin(main).get()
        logIn(login, "ana@example.com", "secret12")

        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The token handed out is kept, and later calls carry it.
        assertTrue(b_2.C())
        // The value of b_2.z() must map back, on the server, to the address that logged in.
        assertEquals("ana@example.com", identity.userFor(b_2.z()!!.value)!!.getString("email"))
        assertTrue(identity.received.contains("POST /v2/auth/login"))
    }

    @Test
    fun wrongPasswordShowsTheError() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = openLogin(main).get()
        logIn(login, "ana@example.com", "wrong-one")

        // The login coroutine's refused result is reported with the call's error.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("HTTP 401 Unauthorized", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(b_2.z())
    }

    @Test
    fun emptyEmailIsNotSent() = withServers { identity, main ->
        val login = openLogin(main).get()
        logIn(login, "", "secret12")
        // The empty e-mail is refused without a request, so one idle pass lets the error appear.
        idle()

        assertEquals("Enter your e-mail address", login.findViewById<VeldezoInput>(R.id.email_input).error)
        assertTrue(identity.received.isEmpty())
    }

    @Test
    fun forgottenPasswordIsRecordedForTheAddress() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = openLogin(main).get()
        type(login, R.id.email_input, "ana@example.com")
        login.findViewById<Button>(R.id.forgot_password_button).performClick()

        waitFor { identity.resets.isNotEmpty() }
        assertEquals(listOf("ana@example.com"), identity.resets)
    }

    private fun logIn(login: Activity, email: String, password: String) {
        type(login, R.id.email_input, email)
        type(login, R.id.password_input, password)
        login.findViewById<Button>(R.id.login_button).performClick()
    }

    companion object {
        /** A call refused as unauthenticated sends the user to the login (MainActivity's error observer, action_open_login). */
        fun openLogin(main: ActivityController<MainActivity>): ActivityController<LoginActivity> {
            // Setting the bus value to a 401 error is what makes the main activity start the
            // login; idle lets its observer run.
            AppEventBus.events.value = NetworkError(401, "Unauthenticated.")
            idle()
            // nextStartedActivity takes the intent off the shadow's queue, so a second openLogin
            // in the same test reads the next start.
            val next = shadowOf(main.get()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // The controller is returned so that callers reach the activity with get().
            val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup()
            idle()
            return login
        }
    }
}
