/*
 * Drives the edit profile's country page end to end against the test event server. Each test opens
 * the page with withEditProfile and tapRow, acts on its widgets, then checks what the server
 * received and where navigation ends. A pick goes from the picker's dialog list to the page, and
 * the page's save button sends a settings PUT. With no pick, the save sends nothing and the page
 * stays.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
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
import org.robolectric.shadows.ShadowDialog

/** The country page saves through the first-commit `loadCountry` coroutine, from the app's start. */
@RunWith(AppProcess::class)
class EditProfileCountryCoroutineTest {

    @Before
    @After
    fun noEventSelected() {
        // EventState holds the current event across tests in one process, so it is cleared both
        // before and after each test.
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun thePickedCountryReachesTheServerAndTheListShowsIt() = withEditProfile { server, _, host ->
        tapRow(host, "Country")
        val page = waitForFragment<SettingsEditProfileCountryFragment>(host).requireView()
        page.findViewById<View>(R.id.country_picker).performClick()
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // This is the index of the dialog row whose text is exactly Italy; first throws if no row
        // matches.
        val italy = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Italy" }
        list.performItemClick(null, italy, italy.toLong())
        idle()
        // The save button is enabled once the profile has loaded and the pick differs from it.
        waitFor { page.findViewById<View>(R.id.save_button).isEnabled }
        page.findViewById<View>(R.id.save_button).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // The dialog shows the country's name, but the newest settings body carries its code, IT.
        assertEquals("IT", server.profileRoutes.settingsUpdates.last().getString("country"))
        // The page closes and the list shows the country the server now keeps.
        val edit = waitForFragment<SettingsEditProfileFragment>(host)
        waitFor({ "${texts(edit.requireView())}" }) { "IT" in texts(edit.requireView()) }
    }

    @Test
    fun savingWithNoCountryPickedSendsNothing() = withEditProfile { server, _, host ->
        tapRow(host, "Country")
        val page = waitForFragment<SettingsEditProfileCountryFragment>(host).requireView()
        idle()
        page.findViewById<View>(R.id.save_button).performClick()
        idle()
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
        // The page stays on screen; the !! fails the test if no destination is set.
        assertEquals(R.id.settingsEditProfileCountryFragment, host.navController.currentDestination!!.id)
    }
}
