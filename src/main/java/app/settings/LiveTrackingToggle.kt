package app.settings

import androidx.core.view.isVisible
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * What runs while live tracking is on, chosen by [kind]. 1: the participant sheet ([target]) offers
 * the live tracking of the participant ([value]) when the participant is tracked by GPS.
 */
class LiveTrackingToggle(private val target: Any, private val kind: Int, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val sheet = target as ParticipantDetailBottomSheetFragment
                sheet.getBinding2().liveTrackingButton.apply {
                    isVisible = (value as Participant).gpsEnabled == true
                    setOnClickListener { sheet.getComponentManager().value.navigate(R.id.action_open_live_tracking) }
                }
            }
        }
    }
}
