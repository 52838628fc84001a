/*
 * Binds a participant captured at construction to a value chosen by caseIndex: pairing stats with
 * race state, setting a TextView's visibility, matching ids, or updating a profile button.
 */
package app.participant

import android.widget.TextView
import app.event.ui.ParticipantMultiSportStats
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ParticipantDetailBinder2(
    val participant: Participant?,
    val caseIndex: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val participant = participant
        when (caseIndex) {
            0 -> {
                // A null value gives an empty stats list, and a missing participant or state gives
                // RaceState.BEFORE.
                val stats = (value as ParticipantMultiSportStats?)?.stats ?: emptyList<Any?>()
                return Pair(stats, participant?.state?.raceState ?: RaceState.BEFORE)
            }
            1 -> {
                (value as TextView).let {
                    // 8 and 0 are View.GONE and View.VISIBLE, and participant must be non-null
                    // here.
                    it.visibility = if (participant!!.isHidden) 8 else 0
                }
            }
            2, 3, 4 -> {
                return participant != null && (value as Participant).id == participant.id
            }
            else -> {
                val state = value as EventProfileStateButton
                state?.setProfileState(participant!!)
                state?.setLoading(false)
            }
        }
        return Unit
    }
}
