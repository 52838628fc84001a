package app.selection

/** An item of a list the user picks from, and whether it is picked. */
data class SelectableItem(@JvmField val item: Any?, @JvmField val selected: Boolean)
