/*
 * Robolectric tests for the setup's image page: the camera, then the crop activity, then the
 * avatar upload. The Robolectric shadow of the main activity plays the started activities and
 * feeds them results. withImagePage opens the setup on page 0 against a fresh EventServer and
 * hands the test the server, the setup, its pager and the image fragment. A successful crop must
 * upload exactly the registered bytes once and move the pager to page 1. A cancelled crop must
 * send nothing and leave the pager on page 0. freshInstall clears FileProvider's cache and the
 * stored token before each test; signOut removes the token again afterwards.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.ByteArrayInputStream
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer

/** The setup's image page: a photo taken and cropped is uploaded, and the setup moves on. */
@RunWith(AppProcess::class)
class ProfileSetupImageTest {

    /**
     * Both are set in withImagePage before the test lambda runs; main is the activity whose shadow
     * plays the camera and crop results.
     */
    private lateinit var host: NavHostFragment
    private lateinit var main: MainActivity

    @Test
    fun aTakenAndCroppedPhotoIsUploadedAndTheSetupMovesOn() = withImagePage { server, setup, pager, image ->
        val photo = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, 0, 1, 2, 3, 4, 5)
        val cropped = Uri.parse("content://nu.veldezo.eventapp.test/cropped.jpg")
        // Makes the content resolver return these bytes when the app opens the cropped uri.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(cropped, ByteArrayInputStream(photo))

        image.requireView().findViewById<View>(R.id.button_take_picture).performClick()
        // Taking the request removes it from the shadow's queue; the camera result is OK with an
        // empty intent.
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, Intent())
        // The crop request is started only after the camera result arrives, so this waits for it.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        // The second request must target the cropper's activity class.
        assertEquals("com.canhub.cropper.CropImageActivity", crop.component?.className)
        // Delivering an OK crop result with the cropped uri is what triggers the upload checked
        // below.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", s4.h_2(cropped)))

        // The first lambda renders the received requests as text; the second waits for the avatar
        // POST.
        waitFor({ "${server.received}" }) { server.received.contains("POST /v1/profile/avatar") }
        // single fails if no upload was recorded or if more than one was.
        assertArrayEquals(photo, server.settingsRoutes.avatars.single())
        // After the upload the pager moves on to the next page by itself.
        waitFor({ "page ${pager.currentItem}" }) { pager.currentItem == 1 }
        assertTrue(server.refresh.profile!!.optString("avatar_url").isNotEmpty())
    }

    @Test
    fun aCancelledCropUploadsNothingAndStaysOnThePage() = withImagePage { server, _, pager, image ->
        image.requireView().findViewById<View>(R.id.button_take_picture).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        // A cancelled crop delivers no data intent.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Lets pending work run first, so the absence of an upload is checked after anything
        // queued could have sent one.
        settleProfileTab()
        assertTrue(server.received.toString(), "POST /v1/profile/avatar" !in server.received)
        // The pager must still be on the image page.
        assertEquals(0, pager.currentItem)
    }

    @Before
    fun freshInstall() {
        // Each test gets its own data folder, while FileProvider keeps the folders of each address it served in a static cache.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        EventState.currentEvent.value = null
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    /** Opens the setup (by its graph's id, after the profile tab stored the profile) on its image page. */
    private fun withImagePage(test: (EventServer, ProfileSetupFragment, ViewPager2, ProfileSetupImageFragment) -> Unit) {
        // use closes the server after the test lambda returns or throws.
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            main = launchMain(server).get()
            host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            openTab(main, R.id.main_navigation_profile_entry)
            // Waits for the profile tab's fragment before settling it and opening the setup.
            waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            settleProfileTab()
            host.navController.navigate(R.id.profile_setup_graph)
            val setup = waitForFragment<ProfileSetupFragment>(host)
            val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
            // Waits until the pager has pages, so its index and page fragments can be read.
            waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
            assertEquals(0, pager.currentItem)
            // The image fragment is looked up among the setup's own children, where the pager's
            // pages live.
            test(server, setup, pager, waitForFragment<ProfileSetupImageFragment>(setup))
        }
    }

    private inline fun <reified T : Fragment> waitForFragment(parent: Fragment): T {
        waitFor({ "${parent.childFragmentManager.fragments}" }) { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.first { it is T } as T
    }
}
