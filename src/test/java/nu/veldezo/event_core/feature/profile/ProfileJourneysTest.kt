/*
 * Runs the onboarding, the profile setup's share step and the start number sheet end to end
 * against an EventServer loaded with the profile fixtures. Each test opens its own server with
 * server() and starts MainActivity through startHome, which stores the controller in launched and
 * waits for the timeline. closeMain tears that activity down after each test, and freshInstall
 * first clears the chosen event, the stored role and the anonymous name. openNamePage opens the
 * onboarding, picks the spectator role and returns the name page. The tests then check screen
 * texts, AppPreferences, the server's recorded requests and the activities the app started.
 */
package nu.veldezo.event_core.feature.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.preferences.AppPreferences
import destinations.EventOnboardingAction
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

/** The onboarding from its role page to the home, and the profile setup's share step. */
@RunWith(AppProcess::class)
class ProfileJourneysTest {

    @Test
    fun onboardingPicksARoleAndANameAndLandsOnTheHome() {
        // use closes the server when the block ends, even after a failed assertion.
        server().use { server ->
            val host = startHome(server)
            val name = openNamePage(host)
            // The name is typed and then Skip is tapped; the AppPreferences check after landing
            // shows the typed name was still stored.
            field(name.requireView()).setText("Runner Fan")
            name.requireView().findViewById<View>(R.id.skip).performClick()
            waitFor({ "${host.navController.currentDestination}" }) {
                // Both conditions must hold: the id alone does not show that the timeline fragment
                // is the one in front.
                host.navController.currentDestination?.id == R.id.main_navigation_home_entry &&
                    host.childFragmentManager.primaryNavigationFragment is TimelineFragment
            }
            assertEquals("Runner Fan", AppPreferences.getAnonymousName())
        }
    }

    @Test
    fun anEmptyNameShowsAnErrorAndIsNotKept() {
        server().use { server ->
            val host = startHome(server)
            val name = openNamePage(host)
            // No button is tapped: clearing the text is enough to show the error, while the name
            // stays null and the name page stays current.
            field(name.requireView()).setText("")
            waitFor({ "${textsOf(name.requireView())}" }) { "Enter a name" in textsOf(name.requireView()) }
            assertNull(AppPreferences.getAnonymousName())
            assertEquals(R.id.onboarding_anonymous_name, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun theSetupsLastStepOpensTheShareStepWhichSharesTheProfile() {
        server().use { server ->
            server.refresh.profile!!.put("pincode", "4711").put("is_private", true)
                .put("event_settings", JSONObject().put("onboarded", 2).put("general", false).put("live_tracking", false).put("start_number", "1042"))
            val host = startHome(server)
            // The profile tab stores the server's profile.
            openTab(launched!!.get(), R.id.main_navigation_profile_entry)
            waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment && "Name: Ana Ruiz" in textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView()) }
            settleProfileTab()
            // The setup, by its graph's id (the home's profiles row opens it too: ProfileScreensTest).
            host.navController.navigate(R.id.profile_setup_graph)
            val setup = waitForFragment<ProfileSetupFragment>(host)
            val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
            waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
            // Next is tapped until the pager reaches its last index; idle after each tap lets the
            // page change finish before currentItem is read again.
            while (pager.currentItem < pager.adapter!!.itemCount - 1) {
                setup.requireView().findViewById<View>(R.id.next_button).performClick()
                idle()
            }
            val privacy = waitForFragment<ProfileSetupPrivacyFragment>(setup)
            privacy.requireView().findViewById<View>(R.id.continue_btn).performClick()
            // The share step is looked up in the host, not in the setup, so the privacy page's
            // Continue leaves the pager.
            val share = waitForFragment<ProfileSetupShareProfileFragment>(host)
            share.requireView().findViewById<View>(R.id.continue_btn).performClick()
            waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
            // Both the request body and the server's stored profile must now show is_private
            // false.
            assertEquals(false, server.profileRoutes.settingsUpdates.last().getBoolean("is_private"))
            assertEquals(false, server.refresh.profile!!.getBoolean("is_private"))
            var chooser: Intent? = null
            val started = mutableListOf<Intent>()
            waitFor({ "$started" }) {
                // nextStartedActivity removes each intent it returns, so each poll moves the new
                // ones into started. generateSequence stops at the first null, and the wait ends
                // once a chooser is among the collected intents.
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started += it }
                chooser = started.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                chooser != null
            }
            // The intent to share sits in the chooser's EXTRA_INTENT, and its text must include
            // the pincode 4711 set at the start.
            val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("4711"))
        }
    }

    @Test
    fun startNumberInfoSheetShowsWhereTheNumberIsFound() {
        server().use { server ->
            val host = startHome(server)
            // No built first-commit code opens this sheet; it is reached by its destination.
            host.navController.navigate(R.id.start_number_info)
            val sheet = waitForFragment<StartNumberInfoBottomSheetFragment>(host)
            assertTrue(textsOf(sheet.requireView()).any { "printed on your bib" in it })
        }
    }

    /**
     * Holds the current test's activity controller so closeMain can tear it down; it stays null if
     * a test never started the app, hence the safe calls there.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun freshInstall() {
        EventState.currentEvent.value = null
        // The role and the name are removed so each test sees them unset;
        // anEmptyNameShowsAnErrorAndIsNotKept asserts that getAnonymousName is null.
        AppPreferences.preferences.edit().remove("profile_role").remove("anonymous_name").commit()
    }

    @After
    fun closeMain() {
        // Follows the lifecycle order pause, stop, destroy.
        launched?.pause()?.stop()?.destroy()
    }

    /**
     * Each call starts a new server that the caller must close; the profile fixture is loaded
     * after start.
     */
    private fun server(): EventServer = EventServer().load(File("src/test/resources/server/profile_events.json")).start()
        .also { it.refresh.load(File("src/test/resources/server/profile.json")) }

    private fun startHome(server: EventServer): NavHostFragment {
        val controller = launchMain(server)
        launched = controller
        val host = awaitDestination(controller.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host
    }

    /** The onboarding that MainActivity's prompt opens: a spectator's role picked and submitted. */
    private fun openNamePage(host: NavHostFragment): OnboardingAnonymousNameFragment {
        host.navController.navigate(EventOnboardingAction(false))
        val onboarding = waitForFragment<OnboardingRoleFragment>(host)
        // Spectator is the role picked here, and Next then leads to the anonymous name page that
        // is returned.
        onboarding.requireView().findViewById<View>(R.id.role_spectator).performClick()
        onboarding.requireView().findViewById<View>(R.id.next_button).performClick()
        return waitForFragment<OnboardingAnonymousNameFragment>(host)
    }

    /**
     * first throws NoSuchElementException if the view holds no EditText.
     */
    private fun field(view: View): EditText = all(view).filterIsInstance<EditText>().first()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : Fragment> waitForFragment(host: Fragment): T {
        // A created view is required too, so callers can use requireView at once.
        waitFor({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Advances the paused main looper by 50 ms and runs whatever falls due, such as a posted page
     * change.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

}
