package app.event.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.SportItem
import com.google.android.material.chip.Chip

/**
 * The sports of the event filter as checkable chips; a click passes the chip's SportItem to
 * [onClick]. The owner fills [items] and tells the adapter what changed.
 */
class SportItemAdapter(private val onClick: (Any?) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<SportItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val chip = Chip(parent.context).apply {
            isCheckable = true
            isCheckedIconVisible = true
        }
        return object : RecyclerView.ViewHolder(chip) {}.also { holder ->
            chip.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(items[position])
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val chip = holder.itemView as Chip
        chip.setText(item.sport.nameRes)
        chip.setChipIconResource(item.sport.iconRes)
        chip.isChecked = item.isSelected
    }

    override fun getItemCount(): Int = items.size
}
