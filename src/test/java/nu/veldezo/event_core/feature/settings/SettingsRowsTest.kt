/*
 * Checks the rows of the settings list through withSettingsList, either signed in or with no
 * session token, against local event and identity servers. The registration test follows the
 * Register row's intent into RegisterActivity, built by Robolectric from that intent and filled by
 * fillForm, which types into inputs, sets the date dialog and picks menu entries. It then logs the
 * new user in through LoginActivity, built the same way. Other tests tap About, Send feedback and
 * Log out and check the destination, the mail chooser's intent or the confirmation dialog. rowOf
 * scrolls the list one position at a time until a tappable row with the label is attached.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import server.EventServer
import server.IdentityServer

/** The settings list's rows that its handler (SettingsActionHandler) serves. */
@RunWith(AppProcess::class)
class SettingsRowsTest {

    /**
     * This runs both before and after each test, because EventState.currentEvent is held for the
     * whole process and would carry over from one test into the next.
     */
    @Before
    @After
    fun noEventSelected() {
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun theRegisterRowRegistersAUserWhoCanThenLogIn() = withSettings(signedIn = false) { _, identity, main, host ->
        val register = openRegister(main, host)
        fillForm(register, "bea@example.com")
        register.findViewById<View>(nu.veldezo.sportid.R.id.submit_button).performClick()
        // The result code is read only after the activity is finishing, when the submit's outcome
        // has been set.
        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        // getValue throws when no user is stored under the address, so this fails if the
        // registration never reached the identity server.
        val user = identity.users.getValue("bea@example.com")
        assertEquals("Bea", user.getString("first_name"))
        assertEquals("Walker", user.getString("last_name"))

        // The new user logs in with the stored password, from the list's Log in row.
        rowOf(host, "Log in").performClick()
        idle()
        // The Log in row starts its activity from the main activity for a result. Robolectric
        // records the start rather than running the activity, so the test builds it below from the
        // recorded intent.
        val loginIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        idle()
        login.findViewById<VeldezoInput>(nu.veldezo.sportid.R.id.email_input).editText.setText("bea@example.com")
        // This is the password fillForm typed, so the login succeeds only with the credentials the
        // registration stored.
        login.findViewById<VeldezoInput>(nu.veldezo.sportid.R.id.password_input).editText.setText("strides9")
        login.findViewById<Button>(nu.veldezo.sportid.R.id.login_button).performClick()
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // in checks for an exact entry in the received list.
        assertTrue(identity.received.toString(), "POST /v2/auth/login" in identity.received)
    }

    @Test
    fun registeringAnAddressAlreadyTakenShowsTheServersMessage() = withSettings(signedIn = false) { _, identity, main, host ->
        identity.addUser("taken@example.com", "other-pass", "Tom", "Taken")
        val register = openRegister(main, host)
        fillForm(register, "taken@example.com")
        register.findViewById<View>(nu.veldezo.sportid.R.id.submit_button).performClick()
        // The test waits for an error on the e-mail field rather than for the activity to finish,
        // which it must not do.
        waitFor { register.findViewById<VeldezoInput>(nu.veldezo.sportid.R.id.email).error != null }
        // The code shows the refused call's error (its HTTP status) under the e-mail field.
        assertEquals("HTTP 422 ", register.findViewById<VeldezoInput>(nu.veldezo.sportid.R.id.email).error)
        // Exactly one register call is sent; the refused request is not retried.
        assertEquals(listOf("POST /v2/auth/register"), identity.received.filter { "register" in it })
        assertFalse(register.isFinishing)
        // The stored user keeps its first name, so the refused form did not overwrite the record.
        assertEquals("Tom", identity.users.getValue("taken@example.com").getString("first_name"))
    }

    @Test
    fun theAboutRowShowsTheAboutSheet() = withSettings(signedIn = true) { _, _, _, host ->
        rowOf(host, "About").performClick()
        waitFor { host.childFragmentManager.fragments.any { it is AboutBottomSheetFragment && it.view != null } }
        assertEquals(R.id.about, host.navController.currentDestination!!.id)
    }

    @Test
    fun theFeedbackDialogsSendButtonWritesTheFeedbackMail() = withSettings(signedIn = true) { _, _, main, host ->
        rowOf(host, "Send feedback").performClick()
        idle()
        // getLatestDialog returns the last dialog shown; the cast fails if the row shows a dialog
        // of another type.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button starts a chooser from the main activity, and the mail intent travels
        // inside it as EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("team@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Feedback on Events", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The profile's lines stand on their own lines, not glued to the separator before them.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().contains("User: Ana Ruiz"))
    }

    @Test
    fun theLogOutRowAsksFirst() = withSettings(signedIn = true) { _, _, _, host ->
        rowOf(host, "Log out").performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // texts() gathers the text of every TextView under the dialog's decor view, title and
        // message included.
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "Log out?" in shown)
        assertTrue(shown.toString(), "You will be signed out on this device." in shown)
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // With no button tapped the navigation stays on the settings destination.
        assertEquals(R.id.action_settings, host.navController.currentDestination!!.id)
    }

    /** Taps the Register row and starts the registration screen with the intent the row launched. */
    private fun openRegister(main: MainActivity, host: NavHostFragment): Activity {
        rowOf(host, "Register").performClick()
        idle()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)
        // The default is false, so an intent without this extra fails the check.
        assertTrue(started.getBooleanExtra("extra_uses_poe_editor", false))
        // setup() takes the activity through create, start and resume so that its views exist when
        // the form is filled.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get()
        idle()
        return register
    }

    private fun fillForm(register: Activity, email: String) {
        type(register, nu.veldezo.sportid.R.id.first_name, "Bea")
        type(register, nu.veldezo.sportid.R.id.last_name, "Walker")
        type(register, nu.veldezo.sportid.R.id.email, email)
        type(register, nu.veldezo.sportid.R.id.password, "strides9")
        register.findViewById<View>(nu.veldezo.sportid.R.id.date_of_birth).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so 2 is the third month.
            updateDate(1990, 2, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // idle() lets the date dialog's callback reach the form before the next field is set.
        idle()
        pick(register, nu.veldezo.sportid.R.id.country_input, "Netherlands")
        pick(register, nu.veldezo.sportid.R.id.gender_input, "Female")
        register.findViewById<CheckBox>(nu.veldezo.sportid.R.id.terms_checkbox).isChecked = true
        register.findViewById<CheckBox>(nu.veldezo.sportid.R.id.consent).isChecked = true
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<VeldezoInput>(id).editText.setText(text)
    }

    private fun pick(activity: Activity, field: Int, title: String) {
        activity.findViewById<View>(field).performClick()
        // The latest popup menu is the one that the click on the field just opened.
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The match on the title is exact, and first() throws when the menu has no such entry.
        val item = (0 until menu.menu.size()).map(menu.menu::getItem).first { it.title.toString() == title }
        // Calls the menu's item click listener with the found item, as a tap on that entry would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** Starts the app [signedIn] or not and opens the settings list, once it shows its first row. */
    private fun withSettings(signedIn: Boolean, test: (EventServer, IdentityServer, MainActivity, NavHostFragment) -> Unit) =
        withSettingsList(signedIn, if (signedIn) "General updates" else "Register", test)

    /** A row that shows [label] and takes taps (not a section's header of the same text). */
    private fun tappable(row: View, label: String) = label in texts(row) && all(row).any { it.hasOnClickListeners() }

    /** The row showing [label] of the settings list, scrolled into view as a user scrolls to it. */
    private fun rowOf(host: NavHostFragment, label: String): View {
        // The first RecyclerView inside the current primary fragment's view is taken as the
        // settings list.
        val list = all(host.childFragmentManager.primaryNavigationFragment!!.requireView()).filterIsInstance<RecyclerView>().first()
        // Each pass checks the attached rows before scrolling to the next position and letting the
        // looper bind rows. A row at position 12 is therefore found at the latest on the pass
        // after scrolling to 12.
        for (position in 0 until list.adapter!!.itemCount) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { tappable(it, label) }?.let { return it }
            list.scrollToPosition(position)
            idle()
        }
        // The loop checks before each scroll, so one last check is needed after the final position
        // has been scrolled to.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { tappable(it, label) }
        // The failure message lists every text the list shows at that moment.
        assertNotNull("row $label in ${texts(list)}", row)
        return row!!
    }
}
