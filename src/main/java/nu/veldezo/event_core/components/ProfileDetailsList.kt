package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list of the details of a profile, one row per [Detail] ("Country: NL"). The list
 * holds its own adapter; [submitList] diffs the new details against the shown ones.
 */
class ProfileDetailsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** One detail of a profile: what it is ([label]) and its value. */
    data class Detail(val label: String, val value: String)

    private val detailsAdapter = DetailsAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = detailsAdapter
    }

    /** Shows [details]; [commitCallback] runs once the list shows them. */
    fun submitList(details: List<Detail>?, commitCallback: Runnable) {
        detailsAdapter.submitList(details, commitCallback)
    }

    private class DetailViewHolder(val text: TextView) : ViewHolder(text)

    private class DetailsAdapter : ListAdapter<Detail, DetailViewHolder>(DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val text = TextView(parent.context)
            text.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding / 2, padding, padding / 2)
            return DetailViewHolder(text)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            val detail = getItem(position)
            holder.text.text = "${detail.label}: ${detail.value}"
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Detail>() {
            override fun areItemsTheSame(oldItem: Detail, newItem: Detail) = oldItem.label == newItem.label
            override fun areContentsTheSame(oldItem: Detail, newItem: Detail) = oldItem == newItem
        }
    }
}
