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

    /** livemap: each participant's live position (its next timing loop), by participant id. */
    val positions: MutableMap<Long, app.tracking.ParticipantPassingInfo> = mutableMapOf()

    /**
     * livemap: shows the participants of [infos] (the live map's passing infos) with their live
     * positions; those without a page get one.
     */
    fun showPositions(infos: Any?) {
        val list = (infos as? List<*>).orEmpty().filterIsInstance<app.tracking.ParticipantPassingInfo>()
        positions.clear()
        list.forEach { positions[it.participant.id] = it }
        list.forEach { info -> if (items.none { it.id == info.participant.id }) items.add(info.participant) }
        notifyDataSetChanged()
    }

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
        holder.label.text = number + participant.firstName + " " + participant.lastName +
            (positions[participant.id]?.let { " · " + String.format(java.util.Locale.US, "%.1f km", it.timelineDistanceFromStart / 1000) } ?: "")
        holder.label.setOnClickListener { onParticipantClick(participant) }
    }

    class PageHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
