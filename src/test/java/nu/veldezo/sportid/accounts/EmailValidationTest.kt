/*
 * Follows the profile tab's login and registration through to the e-mail validation screen, and
 * checks that a wrong current password leaves the stored password in place. withProfileServers
 * starts an event server loaded with the profile data plus an identity server, sets the identity
 * origin property and resets saved state. openProfile launches the main activity and switches to
 * the profile tab. Activities the profile starts for a result are built from the recorded intent,
 * driven, and their result handed back with receiveResult. After that, the navigation host must
 * show EmailValidationFragment naming the address.
 */
package nu.veldezo.sportid.accounts

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.sportid.idle
import nu.veldezo.sportid.register.RegisterActivity
import org.robolectric.shadows.ShadowDialog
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
        // Marks the stored user as not validated, which is the case that must end on the e-mail
        // validation.
        identity.users.getValue("eva@example.com").put("validated", false)
        val (main, host) = openProfile(server)

        // The profile tab's login button opens the login for a result.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(nu.veldezo.event_core.R.id.profile_login).performClick()
        // The shadow records the start without performing it, so the test waits for the record and
        // then builds LoginActivity itself from that intent.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        type(login, R.id.email_input, "eva@example.com")
        type(login, R.id.password_input, "secret12")
        login.findViewById<Button>(R.id.login_button).performClick()
        waitFor { login.isFinishing }
        // Delivers the login's result to the main activity as if the started activity had
        // returned. The intent must be the one that was started, so the shadow can match it to its
        // request.
        shadowOf(main).receiveResult(started, shadowOf(login).resultCode, shadowOf(login).resultIntent)

        // The first lambda reports the current destination if the wait times out.
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is EmailValidationFragment }
        val shown = textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // Any shown text that contains the address passes, so the wording around it can change.
        assertTrue("$shown", shown.any { "eva@example.com" in it })
    }

    @Test
    fun registrationFromTheProfileOfAnAddressToConfirmShowsTheEmailValidation() = withProfileServers { identity, server ->
        identity.confirmEmail = true
        val (main, host) = openProfile(server)
        // The profile tab's register button opens the registration for a result; the host theme picks the Material form.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(nu.veldezo.event_core.R.id.profile_register).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        // Built inside material so the overlay is applied in onActivityPreCreated, before the
        // layout is inflated. This form uses different view ids from the registration in
        // AccountsJoinTest.
        val register = material(main) { Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get() }
        idle()
        // Sets text on the views as EditText rather than through type, which looks them up as
        // VeldezoInput.
        listOf(R.id.first_name_input to "Cas", R.id.last_name_input to "Miler", R.id.email_input to "cas@example.com", R.id.password_input to "strides9")
            .forEach { (id, text) -> register.findViewById<EditText>(id).setText(text) }
        register.findViewById<View>(R.id.birthday_label).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // With zero-based months, (1988, 6, 9) is sent as 1988-07-09, as the assertion below
            // checks.
            updateDate(1988, 6, 9)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        register.findViewById<CheckBox>(R.id.consent_input).isChecked = true
        register.findViewById<View>(R.id.register_button).performClick()
        waitFor { register.isFinishing }
        assertEquals("1988-07-09", identity.users.getValue("cas@example.com").getString("date_of_birth"))
        shadowOf(main).receiveResult(started, shadowOf(register).resultCode, shadowOf(register).resultIntent)

        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is EmailValidationFragment }
        val shown = textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertTrue("$shown", shown.any { "cas@example.com" in it })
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

    /**
     * Waits for the timeline first, then opens the profile tab and waits until ProfileFragment is
     * the primary navigation fragment. Both the activity and the host are returned: result
     * delivery needs the activity and destination checks need the host.
     */
    private fun openProfile(server: EventServer): Pair<MainActivity, NavHostFragment> {
        val main = launchMain(server).get()
        val host = awaitDestination(main)
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, nu.veldezo.event_core.R.id.main_navigation_profile_entry)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        settleProfileTab()
        return main to host
    }

    /** Runs [start] under a host theme that picks the Material design (`sportIdDesign` 1), as MaterialRegisterTest does. */
    private fun <T> material(main: MainActivity, start: () -> T): T {
        // Only onActivityPreCreated does any work. It runs for every activity created while the
        // callbacks are registered, which is why registration is limited to the call of start.
        val material = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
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
        // The finally block unregisters the callbacks even if start throws, so the overlay reaches
        // no activity created later.
        main.application.registerActivityLifecycleCallbacks(material)
        try {
            return start()
        } finally {
            main.application.unregisterActivityLifecycleCallbacks(material)
        }
    }

    /**
     * Both servers are closed by use even when the test throws. Before the test runs, the identity
     * origin property is set and the "token" entry, the current event and the profile_role
     * preference are cleared, so state from earlier tests does not carry over.
     */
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
