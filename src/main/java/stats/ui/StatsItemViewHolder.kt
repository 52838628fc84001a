package stats.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R

/** Holder of one sport in the stats row: its icon and the participant's time on it. */
class StatsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.requireViewById<ImageView>(R.id.stats_icon)
    val value: TextView = view.requireViewById<TextView>(R.id.stats_value)
}
