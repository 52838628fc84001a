/*
 * Runs the timeline fragment's argument-less actions as one function object, with the branch
 * number choosing the action. Most branches navigate, track analytics or start view model
 * coroutines and return Unit. Branch 6 instead returns the view it builds. Branch 0 works from
 * shared preferences and the global event state to decide which one-off notices the view model
 * shows.
 */
package timeline

import app.dispatch.AnalyticsEvent
import app.analytics.AnalyticsParams as AnalyticsProperties
import androidx.lifecycle.viewModelScope
import event.state.EventState
import extensions.CoreExtensions
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import preferences.AppPreferences
import app.crop.bindImageAndText
import navigation.NavigationHelper
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Any branch value outside 0 to 8 refreshes the timeline and triggers the event switch.
 */
class TimelineSetupTask(
    val fragment: TimelineFragment,
    val branch: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val m = this.fragment.timelineViewModel
                val m1 = this.fragment.timelineViewModel
                // Feature discovery is signalled at most once, and only for multi-event apps whose
                // welcome was already shown for this event. Setting the flag afterwards stops it
                // from firing again.
                if (m.isMultiEvent()) {
                    val preferences = AppPreferences.defaultPreferences
                    if (!preferences.getBoolean("feature_discovery_shown", false) &&
                        AppPreferences.welcomeShownEventIds().contains(m1.eventId)
                    ) {
                        CoreExtensions.signal(m.featureDiscovery)
                        val editor = AppPreferences.defaultPreferences.edit()
                        CoreExtensions.put(editor, "feature_discovery_shown" to true)
                        editor.apply()
                    }
                }
                val pVar = this.fragment.timelineViewModel
                val event = EventState.event.value as Event?
                if (event != null) {
                    // Only for events that lie more than two weeks in the past
                    val b2 = ChronoUnit.DAYS.between(event.date, ZonedDateTime.now()) > 14L
                    val preferences = AppPreferences.defaultPreferences
                    // Example: an event 20 days past that was never dismissed gives true, while
                    // one 10 days past gives false. With no current event, the value is left as it
                    // was.
                    val b = !AppPreferences.dismissedEventIds(preferences).contains(pVar.eventId) && b2
                    pVar.showPastEventNotice.value = b
                }
            }
            1 -> {
                NavigationHelper.navigateTo(2131361990, this.fragment.navigator)
            }
            2 -> {
                NavigationHelper.navigateTo(2131361987, this.fragment.navigator)
            }
            3 -> {
                NavigationHelper.navigateTo(2131361992, this.fragment.navigator)
            }
            4 -> {
                val viewModel = this.fragment.timelineViewModel
                val pagination = viewModel.pagination
                // The next page is only fetched when both the pagination and its next link exist;
                // otherwise nothing happens.
                if (pagination != null) {
                    val next = pagination.links.next
                    if (next != null) {
                        viewModel.viewModelScope.launch { viewModel.fetchTimeline(next) }
                    }
                }
            }
            5 -> {
                val m2 = this.fragment.timelineViewModel
                // The loading coroutine is launched and the analytics event is sent straight away,
                // without waiting for that work to finish.
                m2.viewModelScope.launch { loadingState(m2) }
                val m3 = m2.analytics
                m3.sender.track(AnalyticsEvent("newsletter_card_click_activate_newsletter", AnalyticsProperties()))
            }
            6 -> {
                val dialog = bindImageAndText(
                    this.fragment.binding.coordinatorLayout,
                    this.fragment.requireContext().getDrawable(2131231473)!!,
                    this.fragment.requireContext().getColor(2131099751),
                    this.fragment.getString(2132018409),
                    "",
                )
                dialog.setSubtitle("")
                // This is the only branch whose return value is not Unit.
                return dialog
            }
            7 -> {
                val m5 = this.fragment.timelineViewModel.analytics
                m5.sender.track(AnalyticsEvent("timeline_click_notifications", AnalyticsProperties()))
                // The click is tracked before navigating to the fixed destination id.
                NavigationHelper.navigateTo(2131361989, this.fragment.navigator)
            }
            8 -> {
                val m7 = this.fragment.timelineViewModel.analytics
                m7.sender.track(AnalyticsEvent("timeline_click_following", AnalyticsProperties()))
                NavigationHelper.navigateTo(2131361986, this.fragment.navigator)
            }
            else -> {
                this.fragment.timelineViewModel.refresh()
                this.fragment.onEventSwitchClicked()
            }
        }
        return Unit
    }
}
