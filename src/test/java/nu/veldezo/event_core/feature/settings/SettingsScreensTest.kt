/*
 * Opens the settings list for a signed-in user through withSettingsList and follows its switches,
 * rows and sub-pages against the local event server. Switch tests tap the CompoundButton in a
 * labelled row and wait for the request and for the server's kept settings or profile. Page tests
 * tap a row, wait for the fragment with waitForFragment, fill or tap its views and then check the
 * sent updates, the destination and the refreshed profile shown. rowIn scrolls the first
 * RecyclerView until a row with the label is attached. The appearance test resets the global night
 * mode in a finally block.
 */
package nu.veldezo.event_core.feature.settings

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.tapRow
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class SettingsScreensTest {

    /** The event state outlives a test, as the process-wide state of a running app does: each test starts and ends without one. */
    @Before
    @After
    fun noEventSelected() {
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun aSwitchRowIsSentToTheServerWhichKeepsIt() = withSettings { server, _, host ->
        val settings = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // switchOf finds the labelled row and taps the first CompoundButton inside it.
        switchOf(settings, "General updates").performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PATCH /v1/settings") }
        // kept() is null unless the server holds settings for exactly one caller, so the wait goes
        // on until one entry exists with the flag on.
        waitFor({ "${server.settingsRoutes.settings}" }) { kept(server)?.optBoolean("general_updates") == true }
        // The answer is kept in the stored profile, so the row shows it turned on.
        waitFor { switchOf(settings, "General updates").isChecked }
        // The stored settings carry a general key as well as general_updates, and both are
        // checked.
        assertTrue(kept(server)!!.getBoolean("general"))
    }

    @Test
    fun theLiveTrackingSwitchIsSentToTheServerWhichKeepsIt() = withSettings { server, _, host ->
        val settings = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        switchOf(settings, "Live tracking updates").performClick()
        // Only the stored value is checked here, not the request line.
        waitFor({ "${server.settingsRoutes.settings}" }) { kept(server)?.optBoolean("live_tracking_updates") == true }
        waitFor { switchOf(settings, "Live tracking updates").isChecked }
    }

    @Test
    fun theNewsletterSwitchSubscribesAtTheServerWhichKeepsIt() = withSettings { server, _, host ->
        val settings = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        switchOf(settings, "Newsletter").performClick()
        // The newsletter switch uses the profile's newsletter endpoint instead of the settings
        // PATCH.
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/newsletter") }
        waitFor { switchOf(settings, "Newsletter").isChecked }
    }

    @Test
    fun theAppearanceButtonAppliesTheNextNightMode() = withSettings { _, _, host ->
        try {
            rowOf(host, "Appearance").performClick()
            val appearance = waitForFragment<SettingsAppearanceFragment>(host)
            appearance.requireView().findViewById<View>(R.id.appearance_button).performClick()
            // Each tap moves to the next mode: the first gives MODE_NIGHT_NO and the second
            // MODE_NIGHT_YES.
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
            appearance.requireView().findViewById<View>(R.id.appearance_button).performClick()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun theUnitsRowOpensTheUnits() = withSettings { _, _, host ->
        rowOf(host, "Units").performClick()
        val units = waitForFragment<SettingsUnitsFragment>(host)
        assertEquals(R.id.settings_units, host.navController.currentDestination!!.id)
        // The destination changes before the units list binds, so the test waits for rows to be
        // attached.
        waitFor { units.requireView().findViewById<RecyclerView>(R.id.unitsRv).childCount > 0 }
    }

    @Test
    fun theFeaturesRowOpensTheFeatures() = withSettings { _, _, host ->
        rowOf(host, "Features").performClick()
        val features = waitForFragment<SettingsFeaturesFragment>(host)
        assertEquals(R.id.settings_features, host.navController.currentDestination!!.id)
        waitFor { features.requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
    }

    @Test
    fun turningThePrivateAccountOnSetsAPinThatTheServerKeeps() = withSettings { server, _, host ->
        val settings = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Switching private on opens the pin page; nothing is sent until a pin is submitted.
        switchOf(settings, "Private account").performClick()
        val pin = waitForFragment<SettingsPinCodeFragment>(host).requireView()
        // Digit buttons are found by the tags digit1, digit9, digit8 and digit4, so the taps enter
        // 1984, which is the pincode checked below.
        for (digit in listOf(1, 9, 8, 4)) pin.findViewWithTag<View>("digit$digit").performClick()
        pin.findViewById<View>(R.id.pin_submit).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // Once saved, the navigation returns to the settings list.
        waitFor { host.navController.currentDestination?.id == R.id.action_settings }
        assertEquals("1984", server.profileRoutes.settingsUpdates.last().getString("pincode"))
        // The profile the server hands back on refresh is marked private.
        assertTrue(server.refresh.profile!!.getBoolean("is_private"))
    }

    @Test
    fun anIncompletePinCanNotBeSavedAndNothingIsSent() = withSettings { server, _, host ->
        val settings = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        switchOf(settings, "Private account").performClick()
        val pin = waitForFragment<SettingsPinCodeFragment>(host).requireView()
        // Only two digits are entered, short of the four that the full-pin test enters.
        for (digit in listOf(1, 9)) pin.findViewWithTag<View>("digit$digit").performClick()
        idle()
        assertFalse(pin.findViewById<View>(R.id.pin_submit).isEnabled)
        // The click is still delivered, to show that even a direct click on the disabled button
        // sends no request.
        pin.findViewById<View>(R.id.pin_submit).performClick()
        idle()
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
        // The page stays open after the refused submit.
        assertEquals(R.id.settings_pin_code, host.navController.currentDestination!!.id)
    }

    @Test
    fun theEditProfileRowShowsTheSignedInUsersProfile() = withSettings { _, _, host ->
        rowOf(host, "Edit profile").performClick()
        val edit = waitForFragment<SettingsEditProfileFragment>(host)
        // The profile loads after the page opens, so the test waits for the full name to appear
        // among its texts.
        waitFor({ "${texts(edit.requireView())}" }) { "Ana Ruiz" in texts(edit.requireView()) }
        assertTrue("ana.ruiz@example.org" in texts(edit.requireView()))
    }

    @Test
    fun theNamePageSendsTheNameWhichTheServerKeepsAndTheProfileShowsAndOpensAgain() = withSettings { server, _, host ->
        rowOf(host, "Edit profile").performClick()
        val edit = waitForFragment<SettingsEditProfileFragment>(host)
        waitFor({ "${texts(edit.requireView())}" }) { "Ana Ruiz" in texts(edit.requireView()) }
        // The list's Name row (the first-commit EditProfileActionHandler) opens the name page.
        tapRow(host, "Name")
        val name = waitForFragment<SettingsEditProfileNameFragment>(host).requireView()
        idle()
        // The first two EditText views in tree order are taken as the first and the last name
        // fields.
        val fields = all(name).filterIsInstance<android.widget.EditText>()
        fields[0].setText("María")
        fields[1].setText("Ruiz Gil")
        name.findViewById<View>(R.id.done).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // settingsUpdates keeps every PUT body, and the last one is the name save.
        assertEquals("María", server.profileRoutes.settingsUpdates.last().getString("first_name"))
        // The page closes and the edit profile list shows the name the server keeps.
        val back = waitForFragment<SettingsEditProfileFragment>(host)
        // The list shows first and last name joined by a space.
        waitFor({ "${texts(back.requireView())}" }) { "María Ruiz Gil" in texts(back.requireView()) }
        assertEquals("María", server.refresh.profile!!.getString("first_name"))
        // Opened again, the page stays: the earlier save does not close it.
        tapRow(host, "Name")
        waitForFragment<SettingsEditProfileNameFragment>(host)
        // Ten idles run 500 ms of looper time, so a close left over from the earlier save would
        // have had time to happen before the check.
        repeat(10) { idle() }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SettingsEditProfileNameFragment)
    }

    @Test
    fun theEmailPageSendsTheAddressWhichTheServerKeepsAndTheProfileShows() = withSettings { server, _, host ->
        rowOf(host, "Edit profile").performClick()
        waitForFragment<SettingsEditProfileFragment>(host)
        tapRow(host, "E-mail")
        val page = waitForFragment<SettingsEditProfileEmailFragment>(host).requireView()
        idle()
        // The e-mail page's address field is the first EditText in its view tree.
        all(page).filterIsInstance<android.widget.EditText>().first().setText("ana.gil@example.org")
        page.findViewById<View>(R.id.done).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        assertEquals("ana.gil@example.org", server.profileRoutes.settingsUpdates.last().getString("email"))
        val back = waitForFragment<SettingsEditProfileFragment>(host)
        waitFor({ "${texts(back.requireView())}" }) { "ana.gil@example.org" in texts(back.requireView()) }
    }

    /** Starts the app for a signed-in user and opens the settings list (see [withSettingsList]). */
    private fun withSettings(test: (EventServer, MainActivity, NavHostFragment) -> Unit) =
        withSettingsList(signedIn = true, shows = "General updates") { server, _, main, host -> test(server, main, host) }

    /** The settings the server keeps for the signed-in user's calls. */
    private fun kept(server: EventServer) = server.settingsRoutes.settings.values.singleOrNull()

    /** The row of the settings list that shows [label]. */
    private fun rowOf(host: NavHostFragment, label: String): View =
        rowIn(host.childFragmentManager.primaryNavigationFragment!!.requireView(), label)

    /** The row showing [label] of the list in [root], scrolled into view as a user scrolls to it. */
    private fun rowIn(root: View, label: String): View {
        val list = all(root).filterIsInstance<RecyclerView>().first()
        // Unlike rowOf in the rows test, any view showing the label counts here, a section header
        // included.
        for (position in 0 until list.adapter!!.itemCount) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in texts(it) }?.let { return it }
            list.scrollToPosition(position)
            idle()
        }
        // first() throws when the label is still not attached after the last scroll.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }
    }

    private fun switchOf(root: View, label: String): CompoundButton =
        all(rowIn(root, label)).filterIsInstance<CompoundButton>().first()
}
