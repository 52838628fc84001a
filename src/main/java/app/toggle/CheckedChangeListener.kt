package app.toggle

import filters.FilterViewHolder
import nu.veldezo.event_core.data.model.FilterOption

/**
 * Reports a switch's new state: [kind] 8 is a filter row's toggle, whose value is "true" or
 * "false" under the key of [option].
 */
class CheckedChangeListener(
    private val holder: FilterViewHolder,
    private val kind: Int,
    private val option: FilterOption,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        when (kind) {
            8 -> holder.onTextChanged(option.id, isChecked.toString())
            else -> throw IllegalArgumentException("No switch of kind $kind")
        }
    }
}
