package tabs

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter

/**
 * A list with one selected row, such as a tab strip: a click on a row (through FilterViewCallback)
 * passes its position to [listener] and moves the selection there.
 */
abstract class SelectableAdapter(
    val listener: (Int) -> Unit,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /** The position of the selected row. */
    var selectedPosition: Int = 0
}
