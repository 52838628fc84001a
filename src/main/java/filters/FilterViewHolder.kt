package filters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One row of a filter list. [kind] tells which control the row binds (0 button, 1 date picker, 2
 * range slider, 3 slider, 4 text input, 5 text picker, -1 toggle); [onTextChanged] gets the row's
 * filter key and its new value (for a button row: the key and the screen to open).
 */
class FilterViewHolder(
    @JvmField val binding: ViewBinding,
    @JvmField val onTextChanged: (Any?, Any?) -> Any?,
    @JvmField val kind: Int = -1,
) : RecyclerView.ViewHolder(binding.root) {

    /** The button rows' name for [onTextChanged]: it gets the key and the screen to open. */
    val onFilterSelected: (Any?, Any?) -> Any?
        get() = onTextChanged
}
