/*
 * Binds Race items to inflated RaceItemBinding rows, each showing a sport icon, a name and a
 * formatted distance. DIFF_CALLBACK lets ListAdapter match rows by race id and redraw only those
 * whose content differs by equals. Sport.UNKNOWN serves as the marker for hiding the icon.
 */
package app.event.detail

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RaceItemBinding
import app.util.formatDistance
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

class RaceListAdapter(diffCallback: DiffUtil.ItemCallback<Race>) :
    ListAdapter<Race, RaceViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RaceViewHolder(RaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val item = getItem(position)

        // Races with this sport get no tint or image set, and their icon is hidden below.
        val sport = Sport.UNKNOWN
        with(holder.binding) {
            // Set sport
            if (item.sport != sport) {
                val color = item.sport.getColor(holder.itemView.context)
                // Alpha 30 out of 255 gives the background roughly 12% opacity of the sport
                // colour.
                sportIcon.backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))
                sportIcon.setImageResource(item.sport.iconRes)
                sportIcon.imageTintList = ColorStateList.valueOf(color)
            }
            // INVISIBLE keeps the icon's space, so name and distance stay aligned across rows.
            sportIcon.visibility =
                if (item.sport == sport) View.INVISIBLE else View.VISIBLE

            name.text = item.name
            distance.text = item.distance.formatDistance(root.context)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Race>() {
            // Identity is the id alone. A race whose other fields change counts as the same row
            // with new content.
            override fun areItemsTheSame(old: Race, new: Race) = old.id == new.id

            override fun areContentsTheSame(old: Race, new: Race) = old == new
        }
    }
}
