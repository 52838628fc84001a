package feature.newsletter

import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import nu.veldezo.event_core.data.model.Profile
import response.dataOrNull

/**
 * Subscribes the user to the newsletter and closes the popup once that succeeded.
 */
suspend fun NewsletterViewModel.runPopup() {
    // The subscription sits between waitForStart and waitForEnd.
    waitForStart()

    // Update the newsletter on the profile
    val response = profileRepository.setNewsletter(true)
    // A failed request gives null here; nothing is tracked and the popup stays open.
    val profile: Profile? = response.dataOrNull

    // If the newsletter was subscribed, log the action
    if (profile != null) {
        analytics.tracker.track(AnalyticsEvent("newsletter_popupclick_activate_newsletter", AnalyticsParams()))
        // Closing goes through the not-now path, so a successful subscription logs both events.
        onNotNowClicked()
    }

    waitForEnd()
}
