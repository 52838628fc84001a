package stats.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import db.StatusItemBinding
import kotlinx.coroutines.Job
import nu.veldezo.event_core.R

/** Holder of one sport in the stats row: its icon and the participant's time on it. */
class StatsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView by lazy { view.requireViewById<ImageView>(R.id.stats_icon) }
    val value: TextView by lazy { view.requireViewById<TextView>(R.id.stats_value) }

    /** The multi-sport stats row's binding ([MultiSportStatsAdapter]) and the owner its ticker runs in. */
    lateinit var binding: StatusItemBinding
    lateinit var lifecycleOwner: LifecycleOwner

    /** The ticker writing this holder's value, cancelled on rebind and recycling. */
    var job: Job? = null

    constructor(binding: StatusItemBinding, lifecycleOwner: LifecycleOwner) : this(binding.root as View) {
        this.binding = binding
        this.lifecycleOwner = lifecycleOwner
    }
}
