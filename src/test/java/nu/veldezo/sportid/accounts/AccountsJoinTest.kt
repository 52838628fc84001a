/*
 * Exercises the SportID screens as the main activity reaches them. openLogin raises the login
 * through a refused call. The tests cover the forgotten-password link for known and unknown
 * addresses, a wrong password, and a full registration followed by a login with the new account.
 * The registration fills text fields, the date picker dialog and two popup menus through pick,
 * then checks that the identity server holds the user. Before logging in, the "token" entry of
 * b_2.a is removed again, and the login is reopened the same way.
 */
package nu.veldezo.sportid.accounts

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupMenu
import com.google.common.util.concurrent.b_2
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.login.LoginTest
import nu.veldezo.sportid.register.RegisterActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The SportID screens as the app reaches them: the login that a refused call opens, its links, and a registration followed by a login. */
@RunWith(AppProcess::class)
class AccountsJoinTest {

    @Test
    fun loginsForgotLinkRecordsAReset() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "ana@example.com")
        login.findViewById<Button>(R.id.forgot_password_button).performClick()

        waitFor { identity.resets.isNotEmpty() }
        assertEquals(listOf("ana@example.com"), identity.resets)
    }

    @Test
    fun forgotLinkForAnUnknownAddressRecordsNothing() = withServers { identity, main ->
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "nobody@example.com")
        login.findViewById<Button>(R.id.forgot_password_button).performClick()

        // An unknown address still produces a request, so the wait is on any received request. The
        // idle then lets the reply be handled before the checks that no reset was recorded and the
        // screen stayed open.
        waitFor { identity.received.isNotEmpty() }
        idle()
        assertTrue(identity.resets.isEmpty())
        assertFalse(login.isFinishing)
    }

    @Test
    fun registeredUserThenLogsIn() = withServers { identity, main ->
        // Started with the extras that the settings' and the profile tab's Register give it (tested there).
        val intent = Intent(main.get(), RegisterActivity::class.java)
            .putExtra("extra_uses_poe_editor", true)
            .putExtra("extra_hide_nationality", false)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        idle()
        type(register, R.id.first_name, "Cas")
        type(register, R.id.last_name, "Hiker")
        type(register, R.id.email, "cas@example.com")
        type(register, R.id.password, "uphill77")
        register.findViewById<View>(R.id.date_of_birth).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 6 is July and the chosen date is 9 July 1985.
            updateDate(1985, 6, 9)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        pick(register, R.id.country_input, "Netherlands")
        pick(register, R.id.gender_input, "Male")
        register.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        register.findViewById<CheckBox>(R.id.consent).isChecked = true
        register.findViewById<View>(R.id.submit_button).performClick()
        waitFor { register.isFinishing }
        assertTrue(identity.users.containsKey("cas@example.com"))

        // Removes the "token" entry before openLogin, as withServers does at the start of each
        // test.
        b_2.a.edit().remove("token").commit()
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "cas@example.com")
        type(login, R.id.password_input, "uphill77")
        login.findViewById<Button>(R.id.login_button).performClick()

        // The login's result callback closes it as signed in, with no e-mail to confirm.
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertNull(shadowOf(login).resultIntent?.getStringExtra("extra_email"))
        // b_2.z() must be non-null here, and the identity server must map its value back to the
        // newly registered address.
        assertEquals("cas@example.com", identity.userFor(b_2.z()!!.value)!!.getString("email"))
    }

    @Test
    fun wrongPasswordKeepsTheLoginOpen() = withServers { identity, main ->
        identity.addUser("ana@example.com", "secret12", "Ana", "Runner")
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "ana@example.com")
        type(login, R.id.password_input, "not-hers")
        login.findViewById<Button>(R.id.login_button).performClick()

        // The login coroutine's refused result is reported with the call's error.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("HTTP 401 Unauthorized", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }

    /**
     * Opens the field's popup menu and takes the first item whose title matches exactly. It then
     * calls the menu's click listener directly with that item. first() throws if no title matches,
     * which fails the test.
     */
    private fun pick(activity: Activity, field: Int, title: String) {
        activity.findViewById<View>(field).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map(menu.menu::getItem).first { it.title.toString() == title }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }
}
