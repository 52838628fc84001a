package app.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.tuples.LiveDataTuple4
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import participantdetail.ParticipantStatus

/**
 * The participant sheet's derived values, chosen by [kind]: 0 the time left to the start, 1 the
 * name, 2 the status, 3 whether the participant started, 4 whether the user follows them (each a
 * LiveData for a participant); 5 whether the actions show, 6 whether the participant is the user's own.
 */
class ParticipantDetailMapper(
    private val viewModel: ParticipantDetailViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val participant = value as? Participant
        return when (kind) {
            0 -> liveData<java.time.Duration?> { CountdownCollector(viewModel).collect(this) }
            1 -> liveData<String?> { ParticipantNameCollector(viewModel).collect(this) }
            2 -> MutableLiveData(participant?.let { ParticipantStatus(it.state) })
            3 -> MutableLiveData(participant != null && participant.state != ParticipantState.BEFORE &&
                participant.state != ParticipantState.DID_NOT_START)
            4 -> MutableLiveData(participant?.isFollowing == true)
            5 -> (value as LiveDataTuple4<*, *, *, *>).first == true && value.second != null
            else -> {
                val (profile, shown) = value as Pair<*, *>
                shown != null && (shown as Participant).let {
                    it.isLinkedParticipant || (profile as Profile?)?.participant?.id == it.id
                }
            }
        }
    }
}
