package options

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterViewCallback
import country.Country
import nu.veldezo.event_core.data.model.TextOption

/**
 * The choices of a filter as a list of rows (a country by its name, a text option by its title);
 * a click passes the chosen item to [owner], the filter's callback.
 */
class OptionAdapter(
    val items: List<Any?>,
    val owner: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        val onClick = FilterViewCallback(1, this)
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = when (val item = items[position]) {
            is Country -> item.getCountryName()
            is TextOption -> item.title
            else -> item?.toString().orEmpty()
        }
    }

    override fun getItemCount(): Int = items.size
}
