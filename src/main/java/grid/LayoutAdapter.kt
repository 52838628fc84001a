package grid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import formatting.formatDuration
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.MultiSportStatsItem

/**
 * The time cards of the participant detail grid, [columnCount] to a row: one card per sport with
 * its time and, for more than one sport, a total card. Each card takes an equal share of the row.
 * When [highlighted], the times are drawn in the event's primary color.
 */
class LayoutAdapter(private val columnCount: Int) : RecyclerView.Adapter<LayoutAdapter.CardHolder>() {

    private var cards: List<Pair<Int, Duration?>> = emptyList()

    private var highlighted = false

    /** Shows a card per sport of [stats], then the total when there are several. */
    fun submitStats(stats: List<MultiSportStatsItem>) {
        cards = buildList {
            stats.forEach { add(it.sport.nameRes to it.duration) }
            if (stats.size > 1) {
                val times = stats.mapNotNull { it.duration }
                add(R.string.stats_total_time to times.takeIf { it.isNotEmpty() }?.reduce(Duration::plus))
            }
        }
        notifyDataSetChanged()
    }

    /** Draws the times in the event's primary color when [highlighted], else in the text color. */
    fun setHighlighted(highlighted: Boolean) {
        if (this.highlighted == highlighted) return
        this.highlighted = highlighted
        notifyItemRangeChanged(0, cards.size)
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_time_card, parent, false)
        val available = parent.width - parent.paddingLeft - parent.paddingRight
        if (columnCount > 0 && available > 0) view.layoutParams.width = available / columnCount
        return CardHolder(view.requireViewById<TextView>(R.id.time_card_label), view.requireViewById<TextView>(R.id.time_card_value), view)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val (labelRes, duration) = cards[position]
        holder.label.setText(labelRes)
        holder.value.text = duration?.formatDuration(true) ?: "-"
        if (highlighted) {
            holder.value.setTextColor(EventState.getPrimaryColor())
        } else {
            holder.value.setTextColor(holder.label.textColors)
        }
    }

    /** One time card: what it counts and the time. */
    class CardHolder(val label: TextView, val value: TextView, view: android.view.View) :
        RecyclerView.ViewHolder(view)
}
