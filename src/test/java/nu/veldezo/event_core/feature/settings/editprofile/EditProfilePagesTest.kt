/*
 * Runs each edit profile page against the test event and identity servers, opened from the edit
 * profile list by withEditProfile and tapRow. A test sets the page's widgets or answers its
 * dialogs and started activities, then presses its save or done control. It then waits on the
 * servers' logs and stored data and on what the list shows once the page closes. Refusals are
 * checked from the other side: the server logs no request, stored data is unchanged and the
 * navigation controller is still on the page.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.canhub.cropper.CropImageActivity
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.all
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.idle
import nu.veldezo.event_core.feature.settings.texts
import nu.veldezo.event_core.feature.settings.waitForFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The edit profile's pages, each opened by tapping its row of the edit profile list. */
@RunWith(AppProcess::class)
class EditProfilePagesTest {

    @Before
    @After
    fun noEventSelected() {
        // The shared current event is cleared both before and after each test, so no test starts
        // from another test's choice.
        event.state.EventState.currentEvent.value = null
    }

    @Test
    fun theGenderPageSendsTheChosenGenderWhichTheProfileShows() = withEditProfile { server, _, host ->
        tapRow(host, "Gender")
        val page = waitForFragment<SettingsSeltaViaFragment>(host).requireView()
        page.findViewById<View>(R.id.gender_field).performClick()
        // Answers the gender dialog by clicking its first item, which the next assertion expects
        // to read Male.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        assertEquals("Male", page.findViewById<TextView>(R.id.gender_field).text.toString())
        page.findViewById<View>(R.id.done).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // The field shows Male, while the settings body carries the lowercase value male.
        assertEquals("male", server.profileRoutes.settingsUpdates.last().getString("gender"))
        showsInTheList(host, "Male")
    }

    @Test
    fun theCountryPageSendsThePickedCountryWhichTheProfileShows() = withEditProfile { server, _, host ->
        tapRow(host, "Country")
        val page = waitForFragment<SettingsEditProfileCountryFragment>(host).requireView()
        // Save starts disabled, before any country is picked.
        assertTrue(!page.findViewById<View>(R.id.save_button).isEnabled)
        page.findViewById<View>(R.id.country_picker).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val list = dialog.listView
        // This is the row index of Portugal in the picker's list; its position is also passed as
        // the item id.
        val portugal = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Portugal" }
        list.performItemClick(null, portugal, portugal.toLong())
        idle()
        page.findViewById<View>(R.id.save_button).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        assertEquals("PT", server.profileRoutes.settingsUpdates.last().getString("country"))
        // The list shows the country code PT, not the country's name.
        showsInTheList(host, "PT")
    }

    @Test
    fun theDateOfBirthPageSendsThePickedDateWhichTheProfileShows() = withEditProfile { server, _, host ->
        tapRow(host, "Date of birth")
        val page = waitForFragment<SettingsEditProfileDateOfBirthFragment>(host).requireView()
        page.findViewById<View>(R.id.date_picker).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 is May and the date sent is 1990-05-17.
        dialog.updateDate(1990, 4, 17)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Save is pressed only after the picker's OK button has set the date on the page.
        page.findViewById<View>(R.id.save_button).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        assertEquals("1990-05-17", server.profileRoutes.settingsUpdates.last().getString("date_of_birth"))
        showsInTheList(host, "1990-05-17")
    }

    @Test
    fun theRolePageSendsThePickedRoleWhichTheProfileShows() = withEditProfile { server, _, host ->
        tapRow(host, "Role")
        val page = waitForFragment<SettingsEditProfileRoleFragment>(host).requireView()
        page.findViewById<View>(R.id.helper).performClick()
        idle()
        page.findViewById<View>(R.id.save).performClick()
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        // Toggling helper sends the role VOLUNTEER inside event_settings, and the list then shows
        // that same value.
        assertEquals("VOLUNTEER", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("role"))
        showsInTheList(host, "VOLUNTEER")
    }

    @Test
    fun thePasswordPageChangesTheAccountsPassword() = withEditProfile { _, identity, host ->
        tapRow(host, "Password")
        val page = waitForFragment<SettingsEditProfilePasswordFragment>(host).requireView()
        // Only two fields are filled: current_password takes the stored password and
        // repeat_password the new one.
        page.findViewById<EventInput>(R.id.current_password).editText.setText("secret-pass")
        page.findViewById<EventInput>(R.id.repeat_password).editText.setText("new-secret-pass")
        page.findViewById<View>(R.id.save).performClick()
        // The wait ends when the identity server's stored user record holds the new password;
        // getValue throws if that user is missing.
        waitFor({ "${identity.received}" }) { identity.users.getValue("ana.ruiz@example.org").getString("password") == "new-secret-pass" }
        // The page closes once the change is made.
        waitFor { host.navController.currentDestination?.id == R.id.settingsEditProfileFragment }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheRefusalAndChangesNothing() = withEditProfile { _, identity, host ->
        tapRow(host, "Password")
        val page = waitForFragment<SettingsEditProfilePasswordFragment>(host).requireView()
        page.findViewById<EventInput>(R.id.current_password).editText.setText("not-my-password")
        page.findViewById<EventInput>(R.id.repeat_password).editText.setText("new-secret-pass")
        page.findViewById<View>(R.id.save).performClick()
        // The identity server refuses it (422); the page shows the refusal under the current password.
        waitFor({ "${texts(page)}" }) { texts(page.findViewById(R.id.current_password)).any { it.startsWith("HTTP 422") } }
        // The stored password is still the one the account started with.
        assertEquals("secret-pass", identity.users.getValue("ana.ruiz@example.org").getString("password"))
        // The page stays open after the refusal.
        assertEquals(R.id.settingsEditProfilePasswordFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aMalformedEmailIsRefusedAndNotSent() = withEditProfile { server, _, host ->
        tapRow(host, "E-mail")
        val page = waitForFragment<SettingsEditProfileEmailFragment>(host).requireView()
        idle()
        // The first EditText of the page gets an address with nothing after the at sign.
        all(page).filterIsInstance<EditText>().first().setText("ana.gil@")
        page.findViewById<View>(R.id.done).performClick()
        idle()
        assertFalse(server.received.toString(), server.received.contains("PUT /v1/profile/settings"))
        // There is no request and no navigation: the e-mail page is still the current destination.
        assertEquals(R.id.settingsEditProfileEmailFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aPickedAndCroppedPhotoIsUploadedAsTheAvatar() = withEditProfile { server, _, host ->
        val activity = host.requireActivity()
        // A temporary file with four known bytes, removed when the JVM exits; the upload must
        // carry exactly those bytes.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
        tapRow(host, "Profile photo")
        // The gallery answers with the picked photo, then the crop screen with the cropped one.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        // Tapping the photo row first starts a content picker for a result, which Robolectric
        // records and this test answers.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The second activity started is the cropper's CropImageActivity, matched by class name.
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // The crop answers with the same file, so the uploaded body equals the four bytes written
        // above.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor({ "${server.received}" }) { server.received.contains("POST /v1/profile/avatar") }
        // single() also requires that exactly one avatar was uploaded.
        assertTrue(server.settingsRoutes.avatars.single().contentEquals(byteArrayOf(1, 2, 3, 4)))
        // Leaving the edit profile and opening it again shows the avatar the server keeps.
        waitFor { server.refresh.profile!!.has("avatar_url") }
        idle()
        // Clicking the list's toolbar leaves the edit profile for the settings list, which the
        // next lines wait for.
        waitForFragment<SettingsEditProfileFragment>(host).requireView().findViewById<View>(R.id.toolbar).performClick()
        waitForFragment<SettingsFragment>(host)
        // Waits until the settings list is the primary navigation fragment and its view shows the
        // Edit profile row, so that tapRow can find it.
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it is SettingsFragment && "Edit profile" in texts(it.requireView()) } }
        tapRow(host, "Edit profile")
        // On reopening, the list shows the avatar URL built from the server's origin.
        showsInTheList(host, "${server.origin}/v1/profile/avatar/1")
    }

    @Test
    fun aCropThatGivesNothingBackUploadsNothing() = withEditProfile { server, _, host ->
        // The gallery answers with a photo, then the crop screen with nothing.
        val activity = host.requireActivity()
        tapRow(host, "Profile photo")
        val gallery = shadowOf(activity).nextStartedActivityForResult
        // The gallery answers with a file URI; nothing here writes a file at that path.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///photo.jpg")))
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop answers OK but with no data URI.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(null))
        idle()
        assertFalse(server.received.toString(), server.received.contains("POST /v1/profile/avatar"))
        // Nothing is posted, and the edit profile list stays the current destination.
        assertEquals(R.id.settingsEditProfileFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun backFromTheEditProfileTheSettingsListOpensItAgain() = withEditProfile { _, _, host ->
        // The list's view is made anew on return; its binding follows the new view, so its rows work.
        waitForFragment<SettingsEditProfileFragment>(host).requireView().findViewById<View>(R.id.toolbar).performClick()
        // Back on the settings list, its view must show the Edit profile row before tapRow
        // searches it.
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it is SettingsFragment && "Edit profile" in texts(it.requireView()) } }
        tapRow(host, "Edit profile")
        // Reopening succeeds once the edit profile is primary again and shows the signed-in user's
        // name, the same text withEditProfile waits for.
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it is SettingsEditProfileFragment && "Ana Ruiz" in texts(it.requireView()) } }
    }

    /** The page closes and the edit profile list shows [value], read back from the server. */
    private fun showsInTheList(host: NavHostFragment, value: String) {
        // Gets the edit profile list fragment through waitForFragment, then waits until value is
        // among the texts of its view.
        val list = waitForFragment<SettingsEditProfileFragment>(host)
        waitFor({ "${texts(list.requireView())}" }) { value in texts(list.requireView()) }
    }
}
