package app.startup

import nu.veldezo.event_core.data.model.Event
import result.valueOrNull

/**
 * The confirmation of the unfollow-event dialog: toggles the follow of [event] at the server and
 * publishes the event it returns; a failed toggle publishes nothing.
 */
class LoadEventAction(private val viewModel: StartupViewModel, private val event: Event) {
    suspend operator fun invoke() {
        viewModel.eventRepository.toggleFollow(event).valueOrNull()?.let { viewModel.eventOverrideEvent.value = it }
    }
}
