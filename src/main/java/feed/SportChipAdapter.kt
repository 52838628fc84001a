/*
 * Lists sports as checkable chips. sports sets their order and count, and selected decides which
 * chips are checked when each row is bound.
 */
package feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterViewCallback
import com.google.android.material.chip.Chip
import nu.veldezo.event_core.data.model.Sport

/**
 * A row of sport chips, the [selected] ones checked; a click on one passes its sport to
 * [onSportClick].
 */
class SportChipAdapter(val onSportClick: (Sport) -> Unit) : RecyclerView.Adapter<SportChipHolder>() {

    /**
     * Edited directly by callers. Editing it does not notify the adapter.
     */
    val sports = ArrayList<Sport>()

    /**
     * Found by set membership, so Sport's equality decides which chip shows as checked.
     */
    val selected = HashSet<Sport>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportChipHolder {
        val chip = Chip(parent.context).apply { isCheckable = true }
        val onClick = FilterViewCallback(11, this)
        return SportChipHolder(chip) { sport -> onClick(sport) }
    }

    override fun onBindViewHolder(holder: SportChipHolder, position: Int) {
        val sport = sports[position]
        // Checked state is read again at every bind, so a rebind shows the current selection.
        holder.bind(sport, sport in selected)
    }

    override fun getItemCount(): Int = sports.size
}
