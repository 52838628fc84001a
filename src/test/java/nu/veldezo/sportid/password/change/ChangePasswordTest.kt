/*
 * Checks the change-password screen end to end against the test servers. The test signs in, opens
 * the screen over the main activity, types the current and new passwords and submits. It then
 * checks that the screen closed with RESULT_OK and that the identity server now holds the new
 * password for that user.
 */
package nu.veldezo.sportid.password.change

import android.app.Activity
import android.content.Intent
import android.view.View
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.signIn
import nu.veldezo.sportid.R
import nu.veldezo.sportid.type
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcess::class)
class ChangePasswordTest {

    @Test
    fun signedInUserChangesThePassword() = withServers { identity, main ->
        signIn(identity, "ana@example.com", "secret12")
        // No built screen opens it yet: started from the app as its manifest declares it.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, Intent(main.get(), ChangePasswordActivity::class.java)).setup().get()
        type(change, R.id.current_password_input, "secret12")
        type(change, R.id.new_password_input, "newpass34")
        change.findViewById<View>(R.id.submit_button).performClick()

        // The submit completes asynchronously, so the test polls until the activity finishes
        // before it reads the result code or the stored user.
        waitFor { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertEquals("newpass34", identity.users.getValue("ana@example.com").getString("password"))
    }
}
