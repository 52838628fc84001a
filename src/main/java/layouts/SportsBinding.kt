package layouts

import androidx.recyclerview.widget.RecyclerView

/**
 * The view of a row that is one horizontal list (list_item_update_shortcuts): the list is the
 * row's [root] and its [list] at once. [layoutKind] tells which layout it came from.
 */
class SportsBinding(
    val root: RecyclerView,
    val list: RecyclerView,
    val layoutKind: Int,
)
