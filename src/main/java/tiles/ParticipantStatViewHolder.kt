/*
 * Holds one stats tile for ParticipantStatsAdapter: it looks up the value and description views
 * once, and bind copies an item's two texts into them whenever the tile is reused.
 */
package tiles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.ParticipantStatsItem
import nu.veldezo.event_core.R

/**
 * ViewHolder for one stats tile: the value above its description.
 */
class ParticipantStatViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * checkNotNull throws IllegalStateException here, at creation, if the tile layout lacks either
     * view.
     */
    private val value: TextView = checkNotNull(itemView.findViewById<TextView>(R.id.statValue))
    private val description: TextView = checkNotNull(itemView.findViewById<TextView>(R.id.statDescription))

    fun bind(item: ParticipantStatsItem) {
        value.text = item.value
        description.text = item.description
    }
}
