package common

import androidx.recyclerview.widget.DiffUtil
import app.event.ui.SelectableRace

/** Races of the race choice: the same race by id, unchanged while it and its selection are. */
class RaceDiffCallback : DiffUtil.ItemCallback<SelectableRace>() {
    override fun areItemsTheSame(oldItem: SelectableRace, newItem: SelectableRace) = oldItem.race.id == newItem.race.id
    override fun areContentsTheSame(oldItem: SelectableRace, newItem: SelectableRace) = oldItem == newItem
}
