package selection

/**
 * An adapter of a single-choice list: a tap reports the chosen item to [onSelect] and then moves
 * the selection mark to its row.
 */
interface SelectionAdapter {

    /** Gets the chosen item. */
    val onSelect: (Any?) -> Unit

    /** Marks the row at [position] as the selected one. */
    fun setSelectedPosition(position: Int)
}
