package tabs

/**
 * A list with one selected row, such as a tab strip or the selfie's overlay labels: a click on a row
 * (through FilterViewCallback) passes its position to [listener] and moves the selection there.
 */
interface SelectableAdapter {
    val listener: (Int) -> Any?

    /** The position of the selected row. */
    var selectedPosition: Int

    fun notifyItemChanged(position: Int)
}
