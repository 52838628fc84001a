/*
 * If a filter is present, it stores it through the repository and then emits selectedKeys.
 * Otherwise it does nothing.
 */
package app.eventfilter

import app.events.emit

class EventFilterCollector(
    val viewModel: EventFilterViewModel,
) {

    suspend fun collect() {
        viewModel.filterItems.value?.let {
            viewModel.eventFilterRepository.insertEventFilter(it)
            viewModel.selectedKeys.emit()
        }
    }
}
