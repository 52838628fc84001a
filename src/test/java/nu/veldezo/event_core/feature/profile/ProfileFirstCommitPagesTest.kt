/*
 * Runs two pages end to end: the onboarding's role page and the profile setup's image page.
 * withProfileTab starts an EventServer with the profile fixtures and launches MainActivity into
 * main. It then moves from the timeline to the profile tab and hands the server and
 * NavHostFragment to the test. withImagePage builds on it by opening the setup graph and waiting
 * for the pager and its image page. The image tests answer the activities that main starts for a
 * result through Robolectric's shadow, then read the server's request log and the pager's current
 * page.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.common.util.concurrent.b_2
import destinations.EventOnboardingAction
import event.state.EventState
import java.io.ByteArrayInputStream
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.EventServer

/** The first-commit forms of the onboarding's role page and of the setup's image page. */
@RunWith(AppProcess::class)
class ProfileFirstCommitPagesTest {

    @Test
    fun theRolePageBoundByOnboardingRoleBinderPicksARoleAndMovesOn() = withProfileTab { _, host ->
        host.navController.navigate(EventOnboardingAction(false))
        val page = waitForFragment<OnboardingRoleFragment>(host).requireView()
        assertTrue("${textsOf(page)}", "What is your role?" in textsOf(page))
        // Its options are labelled in the order that the page gives them roles.
        assertEquals(listOf("Participant", "Volunteer", "Supporter"), textsOf(page.findViewById(R.id.role_view)))
        val spectator = page.findViewById<View>(R.id.role_spectator)
        spectator.performClick()
        // Selection is waited for, and then the participant option must be clear, so picking one
        // role deselects another.
        waitFor { spectator.isSelected }
        assertTrue(!page.findViewById<View>(R.id.role_participant).isSelected)
        page.findViewById<View>(R.id.next_button).performClick()
        // Only leaving the role page is asserted; which destination follows is not pinned down.
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment !is OnboardingRoleFragment }
    }

    @Test
    fun aPhotoChosenOnTheImagePageIsCroppedUploadedAndTheSetupMovesOn() = withImagePage { server, pager, image ->
        val photo = byteArrayOf(-1, -40, -1, -32, 7, 7, 7)
        val picked = Uri.parse("content://nu.veldezo.eventapp.test/picked.jpg")
        // The picked URI is backed by these bytes through the shadow content resolver, so the app
        // can open it as if a file had been chosen.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picked, ByteArrayInputStream(photo))
        val primary = image.requireView().findViewById<View>(R.id.primary_button)
        assertTrue("${textsOf(image.requireView())}", "Add photo" in textsOf(image.requireView()))
        // Add photo first shows a dialog. Its negative button must lead to a GET_CONTENT pick,
        // which the test reads from the next activity started for a result.
        primary.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Delivers the pick's result to main as if the picker had returned, with the picked URI as
        // its data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        // The crop screen answers with its result under CROP_IMAGE_EXTRA_RESULT. With that result
        // present, the avatar upload must follow and the pager must move from page 0 to page 1.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", s4.h_2(picked)))
        waitFor({ "${server.received}" }) { server.received.contains("POST /v1/profile/avatar") }
        waitFor({ "page ${pager.currentItem}" }) { pager.currentItem == 1 }
    }

    @Test
    fun aCropResultWithoutItsImageUploadsNothing() = withImagePage { server, pager, image ->
        image.requireView().findViewById<View>(R.id.button_take_picture).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The crop screen answers OK but without its CROP_IMAGE_EXTRA_RESULT.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // There is no request to poll for here, so settleProfileTab gives the app time to react
        // before checking that no upload was sent and that the pager is still on page 0.
        settleProfileTab()
        assertTrue(server.received.toString(), "POST /v1/profile/avatar" !in server.received)
        assertEquals(0, pager.currentItem)
    }

    /**
     * Assigned inside withProfileTab and read by the image tests for the shadow activity; reading
     * it outside that block throws, because it is lateinit.
     */
    private lateinit var main: nu.veldezo.event_core.feature.main.MainActivity

    @Before
    fun freshInstall() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        EventState.currentEvent.value = null
        // With the "token" entry removed, each test starts from the same state regardless of the
        // test before it.
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    private fun withProfileTab(test: (EventServer, NavHostFragment) -> Unit) {
        // use closes the server after test returns or throws.
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            main = launchMain(server).get()
            val host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            openTab(main, R.id.main_navigation_profile_entry)
            waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            settleProfileTab()
            test(server, host)
        }
    }

    /** Opens the setup by its graph's id (as ProfileSetupImageTest does) on its image page. */
    private fun withImagePage(test: (EventServer, ViewPager2, ProfileSetupImageFragment) -> Unit) = withProfileTab { server, host ->
        host.navController.navigate(R.id.profile_setup_graph)
        val setup = waitForFragment<ProfileSetupFragment>(host)
        val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
        // The adapter may still be null or empty, which the elvis turns into 0, so the wait holds
        // until pages exist.
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        // The image page is looked up among the setup fragment's children, not the host's.
        test(server, pager, waitForFragment<ProfileSetupImageFragment>(setup))
    }

    private inline fun <reified T : Fragment> waitForFragment(parent: Fragment): T {
        // A created view is required as well, so callers can call requireView at once; first
        // returns the first match if several exist.
        waitFor({ "${parent.childFragmentManager.fragments}" }) { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.first { it is T } as T
    }
}
