/*
 * Shows search results as plain TextView rows made in code. Items are diffed with DIFF and read
 * back by position in onBindViewHolder. A row's click hands its adapter position to a
 * FilterViewCallback built with kind 6 and this adapter.
 */
package lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterViewCallback
import app.recycler.BaseListAdapter
import nu.veldezo.event_core.data.model.Participant

/** Participants found by a search, one row with the name each; a click passes the participant to [onItemClick]. */
class ParticipantAdapter(val onItemClick: (Participant) -> Unit) :
    BaseListAdapter<Participant, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Padding is set in raw pixels, not dp.
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        // One callback is made per view holder, over this adapter.
        val onClick = FilterViewCallback(6, this)
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                // The position is read at click time, and NO_POSITION is skipped, so a click on a
                // row being removed does nothing.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The trim drops the joining space when the first or last name is empty; with "Ann" and
        // "", the row shows "Ann".
        val participant = getItem(position)
        (holder.itemView as TextView).text = "${participant.firstName} ${participant.lastName}".trim()
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Participant>() {
            // Rows are matched by participant id, so a changed name rebinds the same row instead
            // of replacing it.
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id

            // Equality decides whether a matched row needs to be bound again.
            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
