/*
 * Lists the followed participants as one-line text rows. Rows are matched between updates by
 * ParticipantAdapter's diff callback, and a click looks up the row's participant at that moment.
 */
package explore

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import lists.ParticipantAdapter
import nu.veldezo.event_core.data.model.Participant

/** The participants the user follows, by name; a click passes the participant to [onClick]. */
class ExploreFollowingAdapter(private val onClick: (Participant) -> Unit) :
    BaseListAdapter<Participant, RecyclerView.ViewHolder>(ParticipantAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                // The holder may have moved or be leaving the list; NO_POSITION skips the click.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // trim removes the space left over when the first or last name is empty.
        val participant = getItem(position)
        (holder.itemView as TextView).text = "${participant.firstName} ${participant.lastName}".trim()
    }
}
