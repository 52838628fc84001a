/*
 * Pages through a list with one page per item. onCreateViewHolder always inflates item_tour_page
 * and wraps its title, subtitle and image views in an ItemBinding. onBindViewHolder then fills
 * those views according to the item's type.
 */
package renratec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.tour.TourItem

/**
 * A pager's adapter over [items], one page an item: a tour page shows its image, title and
 * subtitle (item_tour_page); any other item its text.
 */
class SimpleHolderAdapter<T> : RecyclerView.Adapter<SimpleViewHolder>() {

    /**
     * Nothing watches this list, so after changing it the caller must call a notify method before
     * the pager shows the change.
     */
    val items: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Every page uses the tour layout, whatever type its item has.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tour_page, parent, false)
        return SimpleViewHolder(
            ItemBinding(
                view,
                view.findViewById<TextView>(R.id.tour_subtitle),
                view.findViewById<ImageView>(R.id.tour_image),
                view.findViewById<TextView>(R.id.tour_title),
                0,
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val binding = holder.binding
        when (val item = items[position]) {
            is TourItem -> {
                binding.flag.setImageResource(item.imageRes)
                binding.title.setText(item.titleRes)
                binding.races.setText(item.subtitleRes)
            }
            else -> binding.title.text = item.toString()
        }
    }
}
