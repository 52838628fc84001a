/*
 * Shows replay participants as padded text rows, each naming one participant and handing it to
 * onItemSelected on a tap. SameId matches rows by participant id and compares contents by
 * equality, so a changed participant with the same id rebinds its row instead of being treated as
 * new.
 */
package app.race.replay

import I2.N_2
import I2.y0_2
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

/** The replay's selectable participants, one name a row; a tap hands the participant to [onItemSelected] (kind 3 toggles it). */
class ReplayParticipantsAdapter(private val onItemSelected: RaceReplayObserver) : N_2<Participant, y0_2>(SameId) {
    override fun g(holder: y0_2, position: Int) {
        val participant = p(position)
        (holder.a as TextView).text = participant.displayName()
        // The listener captures this row's participant, so each rebind replaces it with the
        // current one.
        holder.a.setOnClickListener { onItemSelected(participant) }
    }

    /**
     * setPadding takes pixels: 16 px above and below, none at the sides.
     */
    override fun h(parent: ViewGroup, viewType: Int): y0_2 = object : y0_2(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    private object SameId : DiffUtil.ItemCallback<Participant>() {
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
    }
}
