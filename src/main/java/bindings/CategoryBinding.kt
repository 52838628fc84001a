package bindings

import androidx.recyclerview.widget.RecyclerView

/** The view of a category's horizontal list row: the list itself is the row's root. */
class CategoryBinding(val root: RecyclerView)
