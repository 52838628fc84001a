package race

import androidx.recyclerview.widget.RecyclerView
import db.LayoutBinding

/**
 * A row of the race list: the race card with its name, image, participant count, time and status.
 *
 * @param binding the views of the row
 * @param onClick what a tap on the race does
 */
class RaceViewHolder(
    @JvmField val binding: LayoutBinding,
    @JvmField val onClick: lc.k_2,
) : RecyclerView.ViewHolder(binding.root)
