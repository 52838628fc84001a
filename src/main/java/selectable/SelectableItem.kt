package selectable

/** A list row's [item] and whether it can be chosen ([enabled]); a disabled row shows dimmed. */
data class SelectableItem<T>(val item: T, val enabled: Boolean)
