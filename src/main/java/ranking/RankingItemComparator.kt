/*
 * Tells DiffUtil how list items match, with kind choosing the item type. Kind 0 is
 * SelectableRanking, 3 is FilterItem, 5 and 6 are SportCount, and any other value outside 0 to 6
 * is SelfieOverlay. Kinds 1, 2 and 4 accept mixed lists. areItemsTheSame matches stable keys such
 * as ids, and areContentsTheSame then uses equals to decide whether a matched item is rebound. A
 * casting kind given an item of another type throws ClassCastException.
 */
package ranking

import androidx.recyclerview.widget.DiffUtil
import app.filter.FilterItem
import app.event.ui.SelectableRanking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.data.model.SportCount

class RankingItemComparator(
    val kind: Int
) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // For kind 0, matched rankings are rebound whenever equals differs between the old and
            // new item.
            0 -> (oldItem as SelectableRanking) == (newItem as SelectableRanking)
            1 -> oldItem == newItem
            2 -> oldItem == newItem
            3 -> (oldItem as FilterItem) == (newItem as FilterItem)
            4 -> oldItem == newItem
            5 -> (oldItem as SportCount) == (newItem as SportCount)
            6 -> (oldItem as SportCount) == (newItem as SportCount)
            else -> (oldItem as SelfieOverlay) == (newItem as SelfieOverlay)
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                val d1 = oldItem as SelectableRanking
                val d2 = newItem as SelectableRanking
                return d1.ranking.id == d2.ranking.id
            }
            1 -> {
                val d1 = oldItem
                val d2 = newItem
                // Two Strings never count as the same item, so even "A" against "A" becomes a
                // removal plus an insertion. Two Participants match by id. Any other pair matches
                // only when the classes are equal, so a String against a Participant gives false.
                return if ((d1 is String) && (d2 is String)) false else
                if ((d1 is Participant) && (d2 is Participant))
                    d1.id == d2.id
                else d1::class == d2::class
            }
            2 -> {
                val d1 = oldItem
                val d2 = newItem
                // Two lists match when their sizes agree: sizes 3 and 3 match, and equals then
                // decides whether to rebind; sizes 3 and 4 become a removal plus an insertion.
                return if ((d1 is List<*>) && (d2 is List<*>)) d1.size == d2.size else
                if ((d1 is EventCategoryCollection) && (d2 is EventCategoryCollection))
                    d1.id == d2.id
                else d1::class == d2::class
            }
            3 -> {
                val d1 = oldItem as FilterItem
                val d2 = newItem as FilterItem
                return d1.filterOption.id == d2.filterOption.id
            }
            4 -> {
                val d1 = oldItem
                val d2 = newItem
                // Events match by id; any other pair matches only by runtime class.
                return if ((d1 is Event) && (d2 is Event))
                    d1.id == d2.id
                else d1::class == d2::class
            }
            5 -> {
                val d1 = oldItem as SportCount
                val d2 = newItem as SportCount
                // SportCount rows match by key.
                return d1.key == d2.key
            }
            6 -> {
                val d1 = oldItem as SportCount
                val d2 = newItem as SportCount
                return d1.key == d2.key
            }
            else -> {
                val d1 = oldItem as SelfieOverlay
                val d2 = newItem as SelfieOverlay
                return d1.id == d2.id
            }
        }
    }

}
