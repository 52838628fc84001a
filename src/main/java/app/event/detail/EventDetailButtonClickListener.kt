/*
 * Handles clicks on the event detail sheet, with kind fixed at construction: 0 shares the current
 * event as a link, 1 passes the event to the shared view model, and any other value hands the
 * navigator and an EventDetailToFilterMapAction for the nav-arg event id to c_2.z.
 */
package app.event.detail

import android.view.View
import androidx.camera.core.c_2
import app.share.ShareLink
import app.util.shareLink
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Click listener for the buttons of the event detail sheet; [kind] selects the button.
 */
class EventDetailButtonClickListener(private val fragment: EventDetailBottomSheetFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // While the event LiveData holds no value, kinds 0 and 1 do nothing.
                fragment.viewModel.eventLiveData.value?.let { event ->
                    fragment.requireActivity().shareLink(ShareLink("event", "event_id", event.id, null))
                }
            }
            1 -> {
                fragment.viewModel.eventLiveData.value?.let { event ->
                    fragment.sharedViewModel.onEventClicked(fragment.requireContext(), event)
                }
            }
            else -> {
                c_2.z(
                    fragment.navigator,
                    EventDetailToFilterMapAction(fragment.navArgs.eventId),
                )
            }
        }
    }
}
