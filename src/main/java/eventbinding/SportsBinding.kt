package eventbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R

/** The events overview's sports row: the list of sports with their event counts. */
class SportsBinding(
    @JvmField val root: RecyclerView,
    @JvmField val recyclerView: RecyclerView,
) {
    companion object {
        /** Inflates the sports row for [parent], not attached to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SportsBinding {
            val view = inflater.inflate(R.layout.item_events_overview_sports, parent, false) as RecyclerView
            return SportsBinding(view, view)
        }
    }
}
