/*
 * Robolectric tests that drive the profile setup pager and the onboarding create-profile page
 * against a local EventServer, then check what reached the server. Each test starts a server from
 * JSON fixtures and launches the main activity. openSetup then waits for the timeline, opens the
 * profile tab and navigates to the setup graph. next and idle step the pager and let the main
 * looper run, so page changes settle before the next lookup. freshInstall clears the current event
 * and stored preferences first, so nothing leaks from an earlier test. Assertions read both the
 * recorded settings updates and the profile as the server refreshed it.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.preferences.AppPreferences
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer

/** The setup pages bound through their first-commit binders and listeners, and the onboarding's create-profile page. */
@RunWith(AppProcess::class)
class ProfileSetupBindingsTest {

    @Test
    fun theRolePageSendsTheParticipantRoleAndLeavesSupporterModeOff() {
        // use closes the server when the block ends, also when an assertion throws.
        server().use { server ->
            val (setup, pager) = openSetup(server)
            // With a start number on the profile the setup has four pages (image, notifications,
            // role, privacy), so index 2 is the role page.
            while (pager.currentItem < 2) next(setup)
            val role = waitForFragment<ProfileSetupRoleFragment>(setup)
            role.requireView().findViewById<View>(R.id.role_participant).performClick()
            role.requireView().findViewById<View>(R.id.continue_btn).performClick()
            // The first lambda renders the recorded updates as text; the second is the condition
            // polled until it holds.
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.isNotEmpty() }
            // Reads the server's stored profile rather than the request body, so this checks that
            // the role was applied, not only sent.
            assertEquals("PARTICIPANT", server.refresh.profile!!.getJSONObject("event_settings").getString("role"))
            assertEquals(false, setup.profileViewModel.supporter.value)
        }
    }

    @Test
    fun aBlankStartNumberKeepsContinueOffAndSendsNothing() {
        server().use { server ->
            server.refresh.profile!!.getJSONObject("event_settings").remove("start_number")
            val (setup, pager) = openSetup(server, pages = 5)
            while (pager.currentItem < 3) next(setup)
            val page = waitForFragment<ProfileSetupStartNumberFragment>(setup)
            // The field has no id to look it up by, so the first EditText found in the tree walk
            // is used; whitespace-only text should count as blank.
            all(page.requireView()).filterIsInstance<EditText>().first().setText("   ")
            // Lets posted main-thread work run, so the continue button's enabled state reflects
            // the new text before it is read.
            idle()
            assertFalse(page.requireView().findViewById<View>(R.id.continue_btn).isEnabled)
            assertTrue(server.profileRoutes.settingsUpdates.isEmpty())
        }
    }

    @Test
    fun theCreateProfilePageGoesOnToTheNamePage() {
        server().use { server ->
            startHome(server)
            // Navigates straight to the destination id instead of going through the UI that would
            // normally lead there.
            host.navController.navigate(R.id.onboardingCreateProfileFragment)
            val page = waitForFragment<OnboardingCreateProfileFragment>(host)
            page.requireView().findViewById<View>(R.id.btn_continue).performClick()
            waitForFragment<OnboardingAnonymousNameFragment>(host)
            assertEquals(R.id.onboarding_anonymous_name, host.navController.currentDestination?.id)
        }
    }

    /**
     * Set only by startHome; any helper that reads it before startHome throws.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun freshInstall() {
        EventState.currentEvent.value = null
        // commit writes synchronously, so the keys are gone before the app is launched.
        AppPreferences.preferences.edit().remove("profile_role").remove("anonymous_name").commit()
        b_2.a.edit().remove("token").commit()
    }

    /**
     * The fixture profile is made public with both notification flags off and a start number of
     * 1042. The start number is what keeps the default page count at 4.
     */
    private fun server(): EventServer = EventServer().load(File("src/test/resources/server/profile_events.json")).start().also {
        it.refresh.load(File("src/test/resources/server/profile.json"))
        it.refresh.profile!!.put("is_private", false)
            .put("event_settings", JSONObject().put("onboarded", 2).put("general", false).put("live_tracking", false).put("start_number", "1042"))
    }

    private fun startHome(server: EventServer) {
        // get() blocks until the activity exists; awaitDestination yields its navigation host.
        host = awaitDestination(launchMain(server).get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
    }

    /** The profile tab stores the server's profile; the setup is then opened by its graph's id. */
    private fun openSetup(server: EventServer, pages: Int = 4): Pair<ProfileSetupFragment, ViewPager2> {
        startHome(server)
        openTab(host.requireActivity(), R.id.main_navigation_profile_entry)
        // Waits for the rendered name as well as the fragment, so the profile has been fetched and
        // stored before the setup reads it.
        waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment && "Name: Ana Ruiz" in textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView()) }
        settleProfileTab()
        host.navController.navigate(R.id.profile_setup_graph)
        val setup = waitForFragment<ProfileSetupFragment>(host)
        val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
        // The exact count depends on the profile's fields, so this doubles as a check that the
        // expected pages were built.
        waitFor { (pager.adapter?.itemCount ?: 0) == pages }
        return setup to pager
    }

    private fun next(setup: ProfileSetupFragment) {
        setup.requireView().findViewById<View>(R.id.next_button).performClick()
        idle()
    }

    /**
     * Advances the paused main looper's clock by 50 ms and runs whatever falls due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private inline fun <reified T : Fragment> waitForFragment(parent: Fragment): T {
        // Requires a created view, not just an added fragment, so callers can call requireView at
        // once; the first fragment of the type is returned.
        waitFor({ "${parent.childFragmentManager.fragments}" }) { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Pre-order walk that includes the root itself, so filters see every view in the subtree.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
