package app.filter

import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType

/**
 * The value callback of a [FilterAdapter] built from two option callbacks: a row's change (its
 * option's key and new value) is reported as the row's option through [onItemChanged], and a date
 * row's change also as the option and the picked epoch milliseconds (null when cleared) through
 * [onDatesChanged]. The reported option carries the new value. [adapter] is set by the adapter it serves.
 */
class OptionChangeForwarder(
    private val onItemChanged: (FilterOption) -> Unit,
    private val onDatesChanged: (FilterOption, Long?) -> Unit,
) : (Any?, Any?) -> Any? {

    lateinit var adapter: FilterAdapter

    override fun invoke(key: Any?, value: Any?): Any? {
        val option = adapter.currentList.firstOrNull { it.filterOption.key == key }?.filterOption ?: return Unit
        if (option.type == FilterType.DATE_PICKER) {
            onDatesChanged(option.copy(value = value as String?), (value as String?)?.toLongOrNull())
        }
        onItemChanged(option.copy(value = value as String?))
        return Unit
    }
}
