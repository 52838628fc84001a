package stats.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the connector drawn between two sports in the stats row; it shows no data of its own,
 * and [StatsItemDecoration] lets it overlap its neighbours.
 */
class StatsTransitionViewHolder(view: View) : RecyclerView.ViewHolder(view)
