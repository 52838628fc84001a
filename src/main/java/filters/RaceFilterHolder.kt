package filters

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.RaceState

/**
 * The row of a race filter that shows only finished races: checking [toggle] reports the race
 * states to keep to [onRaceStatesChanged], unchecking reports null (no race-state filter).
 */
class RaceFilterHolder(
    val toggle: CompoundButton,
    val onRaceStatesChanged: (List<RaceState>?) -> Unit,
) : RecyclerView.ViewHolder(toggle) {

    /** Shows whether the filter keeps only the races in [states]. */
    fun bind(states: List<RaceState>?) {
        toggle.isChecked = states?.contains(RaceState.AFTER) == true
    }
}
