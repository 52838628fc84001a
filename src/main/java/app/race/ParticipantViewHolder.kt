/*
 * Shows one race participant in a list row: name, short status, progress ring and speed, all
 * refreshed each time bindParticipant is called. The click listener and the ring's stroke color
 * are set once in init. clearImage empties the image view.
 */
package app.race

import I2.y0_2
import androidx.fragment.app.H_2
import app.eventfilter.FilterViewCallback
import app.feature.compose.RecyclableViewHolder
import clicks.setViewClickListener
import databinding.ParticipantBinding
import event.state.EventState
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import v3.f_2

class ParticipantViewHolder(
    val binding: ParticipantBinding,
    val fragmentManager: H_2,
    onClick: FilterViewCallback
) : y0_2(binding.root),
    RecyclableViewHolder {

    init {
        setViewClickListener(
            holder = this,
            onClick = onClick
        )

        binding.progress.setFinishedStrokeColor(EventState.accentColor)
    }

    /**
     * Not read or written inside this class.
     */
    var progressJob: Job? = null

    override fun clearImage() {
        f_2.c(binding.image).a()
        binding.image.setImageDrawable(null)
    }

    fun bindParticipant(participant: Participant, raceState: RaceState?) {
        // Progress is measured from startTime, falling back to scheduledStartTime when startTime
        // is null.
        val raceProgress =
            participant.raceProgress(participant.startTime ?: participant.scheduledStartTime)

        // The name follows the raceState passed in, but the speed below follows the participant's
        // own state.raceState, so the two can disagree.
        val name = if (raceState == RaceState.BEFORE) {
            participant.startLabel ?: ""
        } else {
            participant.fullName()
        }
        binding.name.text = name

        val statusText =
            raceProgress.getShortStatusText(binding.root.context, null)
        binding.status.text = statusText

        binding.progress.setProgress(raceProgress.getProgress())

        val speedText = when (participant.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.DURING -> participant.speedText()
            // After the race, a participant who did not finish or was disqualified shows no speed;
            // e.g. state DISQUALIFIED gives an empty speed text.
            RaceState.AFTER -> {
                when (participant.state) {
                    ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> ""
                    else -> participant.speedText()
                }
            }
        }

        binding.speed.text = speedText
    }

    companion object {
        const val IDLE: Int = 0
    }
}
