package app.notifications

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.handlers.DimensionUtils
import holders.HeaderViewHolder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * One decoration class serves several screens. type selects the rule, and target must be the
 * fragment or view that rule casts to, or the cast throws.
 */
class NotificationsItemDecoration(val type: Int, val target: Any) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                if (parent.getChildViewHolder(view) is HeaderViewHolder) {
                    outRect.bottom = 0
                } else {
                    // Get the item at the next position and check if it's a notification header
                    val nextPosition = parent.getChildAdapterPosition(view) + 1

                    // Add extra margin to the bottom of the notification items
                    outRect.bottom = when ((target as NotificationsFragment).adapter.currentList.getOrNull(
                        nextPosition
                    )) {
                        // No gap is added before a header or after the last row, so spacing only
                        // separates rows inside a group.
                        null, is NotificationHeader -> 0
                        else -> target.resources.getDimensionPixelSize(R.dimen.grid_2)
                    }
                }
            }
            1 -> {
                val position = parent.getChildAdapterPosition(view)
                val fragment = target as ShortcutListFragment
                // Two-column grid: even positions get a right margin and odd positions a left one.
                // Neighbours 0 and 1 therefore share a gap of twice grid_2. A view with no adapter
                // position (-1) gives remainder -1 and gets no side margin.
                when(position % 2) {
                    0 -> outRect.right = fragment.resources.getDimensionPixelSize(R.dimen.grid_2)
                    1 -> outRect.left = fragment.resources.getDimensionPixelSize(R.dimen.grid_2)
                }
                outRect.bottom = DimensionUtils.dpToPx(8)
            }
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)

                // Skip the first item
                if (parent.getChildAdapterPosition(view) > 0) {
                    // Add some margin to the top of the item
                    outRect.top = (target as RecyclerView).resources.getDimensionPixelSize(R.dimen.grid_1)
                }
            }
            3 -> {
                super.getItemOffsets(outRect, view, parent, state)

                // Skip the first item
                if (parent.getChildAdapterPosition(view) > 0) {
                    // Add some margin to the top of the item
                    outRect.top = (target as EventDetailBottomSheetFragment).resources.getDimensionPixelSize(R.dimen.grid_3)
                }
            }
            else -> {
                // Unlike types 2 and 3, this adds the top margin to the first item as well.
                super.getItemOffsets(outRect, view, parent, state)

                // Add some margin to the top of the item
                outRect.top = (target as RankingFilterFragment).resources.getDimensionPixelSize(R.dimen.grid_1)
            }
        }
    }
}
