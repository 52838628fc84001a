/*
 * Checks the signed-out settings list's shape and the gender page reached from the edit profile
 * list. The list tests start signed out and wait for the Log in row; the gender tests use
 * withEditProfile and tapRow. The gender dialog is checked for its two choices and the value sent,
 * and the page is checked to send nothing when no choice is made or the dialog is cancelled.
 */
package nu.veldezo.event_core.feature.settings

import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.event_core.feature.settings.editprofile.tapRow
import nu.veldezo.event_core.feature.settings.editprofile.withEditProfile
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The settings list in its first-commit binding's shape, and the gender page's choices. */
@RunWith(AppProcess::class)
class SettingsShapeTest {

    @Test
    fun theListsAppearanceButtonOpensTheAppearancePage() = withSettingsList(signedIn = false, shows = "Log in") { _, _, _, host ->
        val settings = waitForFragment<SettingsFragment>(host)
        // In this list the view with the id back_button is the one that opens the appearance page.
        settings.requireView().findViewById<View>(R.id.back_button).performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is SettingsAppearanceFragment }
    }

    @Test
    fun signedOutTheListOffersNoEditProfile() = withSettingsList(signedIn = false, shows = "Log in") { _, _, _, host ->
        val list = waitForFragment<SettingsFragment>(host).requireView()
        // Signed out, no view in the list shows the Edit profile text.
        assertFalse(texts(list).toString(), "Edit profile" in texts(list))
    }

    @Test
    fun theGenderPageOffersFemaleWhichIsSentAndShown() = withEditProfile { server, _, host ->
        tapRow(host, "Gender")
        val page = waitForFragment<SettingsSeltaViaFragment>(host).requireView()
        page.findViewById<View>(R.id.gender_field).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog lists its choices in the order Male, Female, so clickOnItem(1) below picks
        // Female.
        assertEquals(listOf("Male", "Female"), (0 until dialog.listView.adapter.count).map { "${dialog.listView.adapter.getItem(it)}" })
        shadowOf(dialog).clickOnItem(1)
        idle()
        page.findViewById<View>(R.id.done).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // The choice is sent in lower case, while the list below shows it capitalised.
        assertEquals("female", server.profileRoutes.settingsUpdates.last().getString("gender"))
        waitFor { host.childFragmentManager.primaryNavigationFragment is SettingsEditProfileFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor({ "${texts(list)}" }) { "Female" in texts(list) }
    }

    @Test
    fun closingTheGenderChoiceWithoutAPickChangesNothing() = withEditProfile { server, _, host ->
        tapRow(host, "Gender")
        val page = waitForFragment<SettingsSeltaViaFragment>(host).requireView()
        page.findViewById<View>(R.id.gender_field).performClick()
        // The dialog is cancelled without picking an item.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        idle()
        // The field still shows its placeholder text, so the cancel set no value.
        assertEquals("Gender", page.findViewById<TextView>(R.id.gender_field).text.toString())
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
    }

    @Test
    fun savingWithoutAChosenGenderSendsNothing() = withEditProfile { server, _, host ->
        tapRow(host, "Gender")
        val page = waitForFragment<SettingsSeltaViaFragment>(host).requireView()
        // Done is tapped with no gender chosen.
        page.findViewById<View>(R.id.done).performClick()
        idle()
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
        // The page stays open on the gender destination.
        assertEquals(R.id.settingsEditProfileGenderFragment, host.navController.currentDestination!!.id)
    }
}
