/*
 * Tests the forgot-password screen against the test identity server. A well-formed address is sent
 * as a reset request and the screen closes. A malformed address is rejected with an error on the
 * field, the screen stays open and no request reaches the server. Both tests go through open,
 * which builds and sets up the activity and then idles the looper before any typing.
 */
package nu.veldezo.sportid.password.forgot

import android.content.Intent
import android.view.View
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.type
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppProcess::class)
class ForgotPasswordTest {

    @Test
    fun resetIsRecordedAndTheScreenCloses() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val forgot = open(main.get())
        type(forgot, R.id.email_input, "ana@example.com")
        forgot.findViewById<View>(R.id.reset_password_button).performClick()

        waitFor { forgot.isFinishing }
        // Exactly one entry, holding the typed address, shows the click reached the server once
        // with the right address.
        assertEquals(listOf("ana@example.com"), identity.resets)
    }

    @Test
    fun malformedAddressShowsTheError() = withServers { identity, main ->
        val forgot = open(main.get())
        type(forgot, R.id.email_input, "ana@")
        forgot.findViewById<View>(R.id.reset_password_button).performClick()
        // Idling lets the click's work run without waiting for the screen to finish, because in
        // this case it is expected to stay open.
        idle()

        assertEquals("Enter a valid e-mail address", forgot.findViewById<VeldezoInput>(R.id.email_input).error)
        assertFalse(forgot.isFinishing)
        assertTrue(identity.received.isEmpty())
    }

    /** No built screen opens it (the login's result callback, kind 0, waits for an event that nothing sends): started from the app as the manifest declares it. */
    private fun open(main: android.app.Activity): ForgotPasswordActivity {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, Intent(main, ForgotPasswordActivity::class.java)).setup().get()
        idle()
        return forgot
    }
}
