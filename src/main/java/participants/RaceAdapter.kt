/*
 * Lists selectable races in a RecyclerView and diffs list updates with RaceDiffCallback. Each row
 * shows the race name, or the select-a-race text for the placeholder race whose id is -1. The
 * selected race is drawn in the event's primary colour and the others in the theme's secondary
 * text colour, and the divider is hidden under the last row. A tap hands the tapped race to the
 * handler.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import common.RaceDiffCallback
import app.event.ui.SelectableRace
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ItemSearchRankingBinding
import event.state.EventState

class RaceAdapter(
  
  private val onItemClick: ParticipantsHandler,
    
) :
    ListAdapter<SelectableRace, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = RaceDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RaceViewHolder(
        ItemSearchRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) { onItemClick(getItem(it).race) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? RaceViewHolder)?.let { vh ->
            val isLastRace = currentList.lastIndex == position
            val race = item.race

            // Show "Select a race" option for the race with id -1
            if (race.id == -1L) {
                vh.binding.text.text = vh.binding.root.resources.getText(R.string.participants_select_race)
            } else {
                vh.binding.text.text = race.name
            }

            // Color the selected race in the race selection view
            vh.binding.text.setTextColor(
                if (item.isSelected) EventState.getPrimaryColor() else MaterialColors.getColor(
                    vh.binding.root,
                    R.attr.colorOnSurfaceSecondary
                )
            )

            vh.binding.divider.isGone = isLastRace
        }
    }
}
