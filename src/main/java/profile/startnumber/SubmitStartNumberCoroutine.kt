/*
 * Sends the typed start number to updateEventSettings as a nested event_settings map, between
 * showLoading and hideLoading, and turns the result into a LinkState. Success becomes Linked only
 * if the returned participant's start number equals the input, and NoParticipant otherwise. Errors
 * 409 and 422 become ServerError, and other errors are reported while the state stays unchanged.
 */
package profile.startnumber

import app.analytics.AnalyticsParams
import errors.ErrorReporter
import nu.veldezo.shared.data.network.Status
import app.dispatch.AnalyticsEvent

suspend fun ProfileStartNumberViewModel.linkStartNumber() {
    showLoading()
    profileRepository.updateEventSettings(
        mapOf(
            "event_settings" to mutableMapOf(
                "start_number" to startNumberInput.value
            )
        )
    ).apply {
        when (status) {
            Status.SUCCESS -> {
                val participant = data?.participant
                analytics.tracker.track(
                    AnalyticsEvent("connect_start_number_result_success", AnalyticsParams(null, 3))
                )

                stateEvents.value = when {
                    // A participant with a different start number, or no participant at all, still
                    // counts as not found.
                    participant != null && participant.startNumber == startNumberInput.value -> Linked(participant)
                    else -> NoParticipant
                }
            }
            Status.ERROR -> {
                // A null error tracks nothing and leaves the state unchanged.
                error?.let {
                    analytics.tracker.track(
                        AnalyticsEvent("connect_start_number_result_failure", AnalyticsParams(null, 3))
                    )

                    when (it.code) {
                        409, 422 -> {
                            stateEvents.value = ServerError(it.code)
                        }
                        else -> {
                            // Unhandled codes go to ErrorReporter without changing what the sheet
                            // shows.
                            ErrorReporter.report(it)
                        }
                    }
                }
            }
        }
    }
    hideLoading()
}
