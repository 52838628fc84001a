/*
 * Checks what FirebaseTracker hands to a FirebaseAnalytics whose loggedEvents the tests read: the
 * event name logged for a volunteer's role selection, and how params and providers decide what is
 * logged. JUnit makes a new test instance per test, so single() sees only that test's events.
 */
package app.following

import app.analytics.AnalyticsParams
import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.event_core.data.model.ProfileRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import nu.veldezo.eventapp.AppProcess
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcess::class)
class RoleSelectionTrackerTest {
    private val analytics = FirebaseAnalytics()
    private val tracker = FirebaseTracker(analytics)

    @Test
    fun volunteerIsLoggedAsOrganizer() {
        RoleSelectionTracker(tracker).trackRoleSelection(ProfileRole.VOLUNTEER)
        val (name, params) = analytics.loggedEvents.single()
        assertEquals("role_selection_click_role_organizer", name)
        assertTrue(params.isEmpty)
    }

    @Test
    fun nullParamsAreLeftOutAndOtherProvidersIgnored() {
        tracker.track(AnalyticsEvent("participant_detail_view", AnalyticsParams(42L)))
        tracker.track(AnalyticsEvent("elsewhere", AnalyticsParams(1L), providers = emptySet()))
        val (name, params) = analytics.loggedEvents.single()
        assertEquals("participant_detail_view", name)
        assertEquals(setOf("item_id"), params.keySet())
        assertEquals(42L, params.getLong("item_id"))
    }
}
