/*
 * Tests the registration form with its standard ids against the test identity server. A complete
 * form with consent registers the user, who can then log in through the login screen with the same
 * credentials. A missing first name and an unconfirmed age are each rejected with an error on the
 * field, and nothing is sent. fillForm builds the shared state through openRegister and pick and
 * leaves the consent box unchecked, so each test decides it.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupMenu
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.login.LoginTest
import nu.veldezo.sportid.type
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(AppProcess::class)
class RegisterTest {

    @Test
    fun registeredUserCanLogIn() = withServers { identity, main ->
        val register = fillForm(main)
        // Ticking consent is the only step that separates this sent form from the rejected one in
        // the age test below.
        register.findViewById<CheckBox>(R.id.consent).isChecked = true
        register.findViewById<View>(R.id.submit_button).performClick()

        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        val user = identity.users.getValue("bea@example.com")
        assertEquals("Bea", user.getString("first_name"))
        // Month 2 given to updateDate is March, because DatePicker months count from 0, hence 03
        // in the stored date.
        assertEquals("1990-03-03", user.getString("date_of_birth"))
        assertEquals("NLD", user.getString("country"))
        assertEquals("female", user.getString("gender"))

        // Logging in with the new credentials shows that the server stored a password that works,
        // not just the profile fields.
        val login = LoginTest.openLogin(main).get()
        type(login, R.id.email_input, "bea@example.com")
        type(login, R.id.password_input, "strides9")
        login.findViewById<Button>(R.id.login_button).performClick()
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun emptyFirstNameIsNotSent() = withServers { identity, main ->
        val register = openRegister(main)
        type(register, R.id.last_name, "Walker")
        type(register, R.id.email, "bea@example.com")
        type(register, R.id.password, "strides9")
        register.findViewById<View>(R.id.submit_button).performClick()
        // No request is expected, so idling just lets the click's validation run before the
        // checks, rather than waiting for the screen to finish.
        idle()

        assertEquals("Enter your first name", register.findViewById<VeldezoInput>(R.id.first_name).error)
        assertTrue(identity.received.isEmpty())
    }

    @Test
    fun anAdultWhoDoesNotConfirmTheirAgeIsNotSent() = withServers { identity, main ->
        val register = fillForm(main)
        register.findViewById<View>(R.id.submit_button).performClick()
        idle()

        // The error sits on the consent CheckBox, because fillForm ticks the terms box but leaves
        // this one unchecked.
        assertEquals("Confirm that you are 18 or older", register.findViewById<CheckBox>(R.id.consent).error)
        assertTrue(identity.received.isEmpty())
    }

    /** Opens the form and fills it for an adult born on 3 March 1990, terms accepted, age not yet confirmed. */
    private fun fillForm(main: ActivityController<MainActivity>): Activity {
        val register = openRegister(main)
        type(register, R.id.first_name, "Bea")
        type(register, R.id.last_name, "Walker")
        type(register, R.id.email, "bea@example.com")
        type(register, R.id.password, "strides9")
        register.findViewById<View>(R.id.date_of_birth).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 2, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        pick(register, R.id.country_input, "Netherlands")
        pick(register, R.id.gender_input, "Female")
        register.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        return register
    }

    /** Opens the menu of [field] and picks the item titled [title]. */
    private fun pick(activity: Activity, field: Int, title: String) {
        activity.findViewById<View>(field).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // first fails the test at once when no item carries the title.
        val item = (0 until menu.menu.size()).map(menu.menu::getItem).first { it.title.toString() == title }
        // The form's own listener receives the item, without tapping the menu.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** Started with the extras that the profile tab's and the settings' Register give it (those openers are tested in ProfileTabActionsTest and SettingsRowsTest). */
    private fun openRegister(main: ActivityController<MainActivity>): Activity {
        // These are the same two extras the real openers pass, so the form is built as it appears
        // when opened from there.
        val intent = Intent(main.get(), RegisterActivity::class.java)
            .putExtra("extra_uses_poe_editor", true)
            .putExtra("extra_hide_nationality", false)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        // Idling after setup lets work posted during creation run before any field is typed.
        idle()
        return register
    }
}
