package nu.veldezo.event_core.feature.ranking

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking

/**
 * The ranking: one row per participant with position and name, led by a row that jumps to the
 * user's own rank ([USER_RANK]) when the user is ranked, or a row to load again ([REFRESH]) when
 * nothing is ranked, and a row that loads the page before ([PreviousPage]) when the first loaded
 * page is not the first one. Binding the last row asks for the next page ([onEndlessScroll]);
 * binding the previous page's row loads that page.
 */
class RankingListAdapter(
    private val fragment: Fragment,
    private val onParticipantClick: (Participant) -> Unit,
    private val onUserRankClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onEndlessScroll: () -> Unit,
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The search's form: [onRankingClicked] opens a ranking entry; the selected category
     * ([getSelectedCategory], changed with [onCategorySelected]) and [onFilterClicked] are kept for
     * the search's category and filter controls (this list has no such rows).
     */
    constructor(
        lifecycleOwner: Fragment,
        onCategorySelected: (Ranking) -> Unit,
        onRankingClicked: (Participant) -> Unit,
        getSelectedCategory: () -> Ranking?,
        onFilterClicked: () -> Unit,
    ) : this(lifecycleOwner, onRankingClicked, {}, {}, {}) {
        this.onCategorySelected = onCategorySelected
        this.getSelectedCategory = getSelectedCategory
        this.onFilterClicked = onFilterClicked
    }

    var onCategorySelected: (Ranking) -> Unit = {}
    var getSelectedCategory: () -> Ranking? = { null }
    var onFilterClicked: () -> Unit = {}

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
                    is PreviousPage -> item.load()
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
            is PreviousPage -> fragment.getString(R.string.ranking_previous_page)
            else -> fragment.getString(R.string.retry)
        }
        if (position == itemCount - 1 && getItem(position) is Participant) onEndlessScroll()
        (getItem(position) as? PreviousPage)?.load?.invoke()
    }

    /** The row that loads the page of the ranking before the loaded ones, with [load]. */
    class PreviousPage(val load: () -> Unit) {
        override fun equals(other: Any?) = other is PreviousPage

        override fun hashCode() = 1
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

/** Shows the search's rows (ranking entries; a null one is left out). */
@JvmName("submitRankings")
fun RankingListAdapter.submitList(rankings: List<Any?>) {
    val entries: List<Any> = rankings.filterNotNull()
    submitList(entries)
}
