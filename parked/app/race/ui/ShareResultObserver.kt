/*
 * LiveData observer for the selfie share page, where kind picks how a value is handled: kind 0
 * expects a Race and any other kind a Participant. Both ignore null values.
 */
package app.race.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import event.state.EventState
import app.event.MapOverlays
import app.participants.ParticipantListAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class ShareResultObserver(
    private val fragment: ScreenSlideShareResultSelfieFragment, private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            // Adds the course timeline overlays for the race's participants to the fragment's map,
            // then hides the loading indicator once that call returns.
            0 -> if (it != null) {
                it as Race
                val participant = it.participants()
                val context = fragment.requireContext()
                val plus = fragment.map
                val action = ParticipantListAction(participant, 3, fragment)
                MapOverlays.addTimelineOverlays(
                    context, plus, it.course, participant, null, action, 688
                )
                fragment.binding.raceLoadingIndicator.isVisible = false
            }
            else -> if (it != null) {
                it as Participant
                // Builds the participant's overlay view and shows the result in overlayImage.
                val image = EventState.getOverlayData().getOverlayView(
                    fragment.requireContext(),
                    it
                )

                fragment.binding.overlayImage.setImageBitmap(com.bumptech.glide.d_2.M(image))
            }
        }
    }

}
