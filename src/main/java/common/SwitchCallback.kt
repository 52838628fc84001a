package common

import app.tracking.RaceDetailViewModel
import nu.veldezo.event_core.data.model.Participant

/** A listener of the live map's marker layer: kind 24 selects the participant whose marker was tapped. */
class SwitchCallback(val kind: Int, val target: Any) : (Participant) -> Unit {
    override fun invoke(participant: Participant) {
        (target as RaceDetailViewModel).selectedParticipantId.value = participant.id
    }
}
