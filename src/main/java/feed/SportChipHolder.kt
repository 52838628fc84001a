package feed

import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterViewCallback
import com.google.android.material.chip.Chip
import nu.veldezo.event_core.data.model.Sport

/** One sport's chip; a click passes its sport to [onSportClick]. */
class SportChipHolder(
    private val chip: Chip,
    val onSportClick: (Sport) -> Any?,
) : RecyclerView.ViewHolder(chip) {

    private val onClick = FilterViewCallback(12, this)

    /** Shows [sport], [selected] or not. */
    fun bind(sport: Sport, selected: Boolean) {
        chip.setText(sport.nameRes)
        chip.setChipIconResource(sport.iconRes)
        chip.isChecked = selected
        chip.setOnClickListener { onClick(sport) }
    }
}
