package tiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.ParticipantStatsItem
import nu.veldezo.event_core.R

/**
 * Shows a participant's stats as tiles, columns to a row: each tile takes an equal share of the
 * list's width.
 */
class ParticipantStatsAdapter(
    private val columns: Int,
) : RecyclerView.Adapter<ParticipantStatViewHolder>() {

    private var items: List<ParticipantStatsItem> = emptyList()

    /** Replaces the tiles shown with [list]. */
    fun submitList(list: List<ParticipantStatsItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantStatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.participant_stat_tile, parent, false)
        // A columns value below 1 leaves the tile at its layout width.
        if (columns > 0) {
            view.layoutParams.width = parent.width / columns
        }
        return ParticipantStatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParticipantStatViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
