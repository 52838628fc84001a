package stats.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import db.StatusItemTransitionBinding
import kotlinx.coroutines.Job

/**
 * Holder of the connector drawn between two sports in the stats row; it shows no data of its own,
 * and [StatsItemDecoration] lets it overlap its neighbours.
 */
class StatsTransitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The multi-sport stats row's binding (the transition's time) and the owner its ticker runs in. */
    lateinit var binding: StatusItemTransitionBinding
    lateinit var lifecycleOwner: LifecycleOwner

    /** The ticker writing this holder's value, cancelled on rebind and recycling. */
    var job: Job? = null

    constructor(binding: StatusItemTransitionBinding, lifecycleOwner: LifecycleOwner) : this(binding.root as View) {
        this.binding = binding
        this.lifecycleOwner = lifecycleOwner
    }
}
