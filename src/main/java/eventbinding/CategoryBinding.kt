package eventbinding

import androidx.recyclerview.widget.RecyclerView

/** The events overview's category row: a horizontal list of the category's events ([kind] 0). */
class CategoryBinding(
    @JvmField val root: RecyclerView,
    @JvmField val kind: Int,
)
