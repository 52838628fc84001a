/*
 * Handles clicks from two controls on the participant detail sheet, with clickType choosing the
 * action. Type 0 runs a ParticipantDetailTask in the detail view model's scope. Any other value
 * logs a share-profile analytics event and then shares the participant through BitmapUtils.
 */
package app.participant

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.event.ui.EntityIdentifier
import app.sharing.BitmapUtils
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ParticipantDetailClickListener2(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val viewModel = fragment.detailViewModel
                // viewModelScope cancels the task when the view model is cleared, so a click just
                // before the sheet closes does not outlive it.
                viewModel.viewModelScope.launch {
                    ParticipantDetailTask(viewModel).run()
                }
            }

            else -> {
                val viewModel = fragment.detailViewModel
                // The id is read again at each click, so the event and the share always use the
                // current value.
                val participantId = fragment.sharedViewModel.participantId
                val analytics = viewModel.analytics!!
                analytics.tracker.track(
                    AnalyticsEvent(
                        "participant_detail_click_share_profile",
                        AnalyticsParams(participantId)
                    )
                )
                val identifier = EntityIdentifier(2, fragment.sharedViewModel.participantId)
                BitmapUtils.share(
                    fragment.requireActivity(),
                    identifier
                )
            }
        }
    }
}
