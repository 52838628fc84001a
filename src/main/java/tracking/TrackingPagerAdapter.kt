package tracking

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

/**
 * The participants' pages of the tracking map: one page per participant, with its start number
 * and name; a click hands the participant to [onParticipantClick].
 */
class TrackingPagerAdapter(
    private val onParticipantClick: (Any?) -> Unit,
) : RecyclerView.Adapter<TrackingPagerAdapter.PageHolder>() {

    /** The participants shown, in page order. */
    val items: MutableList<Participant> = mutableListOf()

    /** Shows [participants] in place of the current pages. */
    fun replaceAll(participants: List<Participant>) {
        items.clear()
        items.addAll(participants)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val participant = items[position]
        val number = participant.startNumber?.let { "$it " } ?: ""
        holder.label.text = number + participant.firstName + " " + participant.lastName
        holder.label.setOnClickListener { onParticipantClick(participant) }
    }

    class PageHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
