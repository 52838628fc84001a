/*
 * Handles clicks on an event's links, chosen by kind: 0 opens the website, 1 the Instagram
 * profile, 3 the application link, and any other value the register URL, each through UrlLauncher
 * with the fragment. Kinds 2 and 3 first track an analytics event with the event's id and name.
 */
package app.event.detail

import android.view.View
import androidx.camera.core.c_2
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import links.UrlLauncher
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Click listener for the links of an event; [kind] selects the link.
 */
class EventDetailLinkClickListener(private val fragment: EventDetailBottomSheetFragment, private val event: Event, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> UrlLauncher.openUrl(fragment, event.website)
            1 -> UrlLauncher.openUrl(fragment, event.instagramProfileUrl)
            2 -> {
                val analytics = fragment.viewModel.settings
                // The same id goes into both the tracked event and the participate action.
                val eventId = event.id
                analytics.tracker.track(
                    AnalyticsEvent("event_detail_click_participate", AnalyticsParams(eventId, event.name)),
                )
                c_2.z(
                    fragment.navigator,
                    EventDetailToEventParticipate(eventId),
                )
            }
            3 -> {
                val analytics = fragment.viewModel.settings
                // Tracking runs before the URL is opened, so the click is recorded even if opening
                // fails.
                analytics.tracker.track(
                    AnalyticsEvent("event_detail_click_store", AnalyticsParams(event.id, event.name)),
                )
                UrlLauncher.openUrl(fragment, event.application)
            }
            else -> UrlLauncher.openUrl(fragment, event.registerUrl)
        }
    }
}
