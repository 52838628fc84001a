/*
 * Checks three edit profile pages against the test event server, each opened from the edit profile
 * list by withEditProfile and tapRow. A malformed e-mail shows a message and sends no PUT. The
 * role page's three toggles carry their labels. A start number saved on its page goes to the
 * server, which links a participant, and the page returns to the list.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.view.View
import android.widget.EditText
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.all
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.idle
import nu.veldezo.event_core.feature.settings.texts
import nu.veldezo.event_core.feature.settings.waitForFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The edit profile's e-mail message, role labels and start number page, from the app's start. */
@RunWith(AppProcess::class)
class EditProfileJoinsTest {

    @Before
    @After
    fun noEventSelected() {
        // Clears the process-wide current event so that no test inherits another test's pick.
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun aMalformedEmailShowsItsMessageAndIsNotSent() = withEditProfile { server, _, host ->
        tapRow(host, "E-mail")
        val page = waitForFragment<SettingsEditProfileEmailFragment>(host).requireView()
        idle()
        // The first EditText found in the page's view tree gets an address with nothing after the
        // at sign.
        all(page).filterIsInstance<EditText>().first().setText("ana.gil@")
        page.findViewById<View>(R.id.done).performClick()
        waitFor({ "${texts(page)}" }) { "Enter a valid e-mail address" in texts(page) }
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
    }

    @Test
    fun theRoleTogglesShowTheirLabels() = withEditProfile { _, _, host ->
        tapRow(host, "Role")
        val page = waitForFragment<SettingsEditProfileRoleFragment>(host).requireView()
        // The texts of each toggle are joined in the order vip, helper, media, so a reordered or
        // extra label fails the match.
        assertEquals(listOf("VIP", "Helper", "Media"), listOf(R.id.vip, R.id.helper, R.id.media).flatMap { texts(page.findViewById(it)) })
    }

    @Test
    fun theStartNumberRowOpensItsPageWhichLinksTheNumber() = withEditProfile { server, _, host ->
        tapRow(host, "Start number")
        val page = waitForFragment<SettingsEditProfileStartNumberFragment>(host).requireView()
        page.findViewById<EditText>(R.id.start_number_input).setText("1042")
        idle()
        page.findViewById<View>(R.id.save).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // The number is sent nested under event_settings, as a string rather than a number.
        assertEquals("1042", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("start_number"))
        // The server links the participant carrying that number; the page closes.
        assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
        // Waits until the navigation controller is back at the edit profile list.
        waitFor { host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
    }
}
