package nu.veldezo.event_core.feature.ranking

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The ranking: one row per participant with position and name, led by a row that jumps to the
 * user's own rank ([USER_RANK]) when the user is ranked, or a row to load again ([REFRESH]) when
 * nothing is ranked. Binding the last row asks for the next page ([onEndlessScroll]).
 */
class RankingListAdapter(
    private val fragment: Fragment,
    private val onParticipantClick: (Participant) -> Unit,
    private val onUserRankClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onEndlessScroll: () -> Unit,
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                when (val item = getItem(position)) {
                    is Participant -> onParticipantClick(item)
                    USER_RANK -> onUserRankClick()
                    REFRESH -> onRefreshClick()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.text = when (val item = getItem(position)) {
            is Participant -> listOfNotNull(item.currentPosition?.toString(), "${item.firstName} ${item.lastName}".trim())
                .joinToString("  ")
            USER_RANK -> fragment.getString(R.string.ranking_my_rank)
            else -> fragment.getString(R.string.retry)
        }
        if (position == itemCount - 1 && getItem(position) is Participant) onEndlessScroll()
    }

    companion object {
        /** The row that jumps to the user's own rank. */
        const val USER_RANK = "user_rank"

        /** The row that loads the ranking again. */
        const val REFRESH = "refresh"

        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                if (oldItem is Participant && newItem is Participant) oldItem.id == newItem.id else oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
