/*
 * Drives the login and change-of-password screens against the identity server started by
 * withServers, checking both what reaches that server and what the screens show. A refused login
 * shows the HTTP error as a toast and keeps the screen open. The forgotten-password link records a
 * reset only for a well-formed address. A change of password is refused with a wrong current
 * password and accepted with the right one. The tests wait with waitFor on the server's recorded
 * requests or on the activity's state, because the calls complete asynchronously.
 */
package nu.veldezo.sportid.accounts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.google.common.util.concurrent.b_2
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.login.LoginTest
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.type
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The account screens from the start: the login (its coroutine and result callback), its forgotten-password link, and the change of password. */
@RunWith(AppProcess::class)
class AccountScreensTest {

    @Test
    fun refusedLoginReportsTheError() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "ana@example.com")
        type(login, R.id.password_input, "not-hers")
        login.findViewById<Button>(R.id.login_button).performClick()

        // The login coroutine posts a refused login; its result callback reports the call's error.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the status line of the refused call: 401 from the identity server for
        // the wrong password.
        assertEquals("HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(b_2.z())
    }

    @Test
    fun forgotLinkRecordsAResetForAKnownAddress() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "ana@example.com")
        login.findViewById<Button>(R.id.forgot_password_button).performClick()

        waitFor { identity.resets.isNotEmpty() }
        assertEquals(listOf("ana@example.com"), identity.resets)
    }

    @Test
    fun forgotLinkWithAMalformedAddressShowsTheError() = withServers { identity, main ->
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "ana@")
        login.findViewById<Button>(R.id.forgot_password_button).performClick()
        // The malformed address is caught without any request, so one idle pass is enough for the
        // error to appear; the empty received list confirms that nothing was sent.
        idle()

        assertEquals("Enter a valid e-mail address", login.findViewById<VeldezoInput>(R.id.email_input).error)
        assertTrue(identity.received.isEmpty())
    }

    @Test
    fun changePasswordNeedsTheOldOne() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        // No built code starts it (only the parked DI providers name it): started as the manifest declares it.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, Intent(main.get(), ChangePasswordActivity::class.java)).setup().get()
        type(change, R.id.current_password_input, "wrong-one")
        type(change, R.id.new_password_input, "newpass34")
        change.findViewById<View>(R.id.submit_button).performClick()

        // The refused update is still a request, so the test waits for it. It then idles so the
        // screen handles the reply before the checks that it stayed open and that the stored
        // password is unchanged.
        waitFor { identity.received.contains("POST /v1/user/update") }
        idle()
        assertFalse(change.isFinishing)
        assertEquals("secret12", identity.users.getValue("ana@example.com").getString("password"))

        // Only the current password is retyped; the new one is still in its field from the first
        // attempt.
        type(change, R.id.current_password_input, "secret12")
        change.findViewById<View>(R.id.submit_button).performClick()
        waitFor { change.isFinishing }
        // A successful change finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertEquals("newpass34", identity.users.getValue("ana@example.com").getString("password"))
    }
}
