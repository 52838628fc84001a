/*
 * Registers a user through the Material design of the registration form. openMaterialRegister
 * applies the Material theme overlay while the activity is created. The test then fills the text
 * fields, the date picker and two popup menus, ticks consent and submits. It checks the result
 * code and the user the identity server stored. The local type sets an EditText's text directly,
 * and pick opens a label's popup menu and fires its listener with the item whose title matches.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupMenu
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import nu.veldezo.sportid.R
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.withServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Registration in the Material design, which a host theme picks with `sportIdDesign` 1. */
@RunWith(AppProcess::class)
class MaterialRegisterTest {

    @Test
    fun materialFormRegistersAndCloses() = withServers { identity, main ->
        val register = openMaterialRegister(main)
        type(register, R.id.first_name_input, "Cas")
        type(register, R.id.last_name_input, "Miler")
        type(register, R.id.email_input, "cas@example.com")
        type(register, R.id.password_input, "strides9")
        register.findViewById<View>(R.id.birthday_label).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so 6 is July, which is why the stored date of birth
            // checked below is 1988-07-09.
            updateDate(1988, 6, 9)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // The menu item carries the country's display name, while the stored user is checked for
        // NLD, so the form must turn the pick into that code.
        pick(register, R.id.country_label, "Netherlands")
        pick(register, R.id.gender_label, "Male")
        register.findViewById<CheckBox>(R.id.consent_input).isChecked = true
        register.findViewById<View>(R.id.register_button).performClick()

        // The form writes to AuthViewModel; the screen closes on its success.
        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        val user = identity.users.getValue("cas@example.com")
        assertEquals("1988-07-09", user.getString("date_of_birth"))
        assertEquals("NLD", user.getString("country"))
        assertEquals("male", user.getString("gender"))
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun pick(activity: Activity, label: Int, title: String) {
        activity.findViewById<View>(label).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // first throws when no item has the title, so a missing menu entry fails the test here
        // rather than at a later assertion.
        val item = (0 until menu.menu.size()).map(menu.menu::getItem).first { it.title.toString() == title }
        // The menu is never tapped: the listener the form set on it is called directly with the
        // chosen item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** Started as RegisterTest starts it (no built screen opens it), under a host theme that picks the Material design. */
    private fun openMaterialRegister(main: ActivityController<MainActivity>): Activity {
        val app = main.get().application
        val material = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // This runs before onCreate, so the overlay is already in the activity's theme
                // when the layout is inflated and the form picks its design.
                activity.theme.applyStyle(R.style.ThemeOverlay_SportId_Material, true)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        // The callback applies to every activity of the application, so it stays registered only
        // while the form is built, and the finally removes it even when setup throws.
        app.registerActivityLifecycleCallbacks(material)
        val intent = Intent(main.get(), RegisterActivity::class.java)
        val register = try {
            Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        } finally {
            app.unregisterActivityLifecycleCallbacks(material)
        }
        idle()
        return register
    }
}
