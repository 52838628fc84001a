package filtersheet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.refresh.EventFilterRepository
import app.event.ui.EventFilter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import viewmodel.ScopedViewModel

/**
 * The event filter sheet's state: the stored event filter, which each change in the sheet
 * replaces, and the texts and flags the sheet shows for it.
 */
class FilterSheetViewModel(
    private val application: Application,
    private val repository: EventFilterRepository,
) : ScopedViewModel() {

    /** The stored filter; [FilterData.update] stores a new one. */
    val filterData = FilterData()

    /** True while a changed filter is being stored. */
    val isLoading: LiveData<Boolean> = loadRunning

    /** The confirm button's text: whether it shows all events or the filtered ones. */
    val confirmText: LiveData<String> = filterData.map { filter ->
        application.getString(
            if (filter?.hasAnyFilter() == true) R.string.event_filter_show_filtered else R.string.event_filter_show_all
        )
    }

    /** The section the sheet opens on, if any. */
    val currentKey = MutableLiveData<EventFilterKey?>()

    /** Stores the filter the sheet shows, so the screens that read the stored filter apply it. */
    suspend fun applyFilter() {
        filterData.value?.let { repository.insertEventFilter(it) }
    }

    /** Replaces the stored filter with one that filters nothing. */
    fun clearFilter() {
        filterData.update(EventFilter())
    }

    /** The stored filter, as the repository reports it and as the sheet last changed it. */
    inner class FilterData : MediatorLiveData<EventFilter?>() {
        init {
            addSource(repository.observeEventFilter()) { value = it as EventFilter? }
        }

        /** Shows [filter] at once and stores it. */
        fun update(filter: EventFilter) {
            value = filter
            viewModelScope.launch {
                startLoading()
                try {
                    repository.insertEventFilter(filter)
                } finally {
                    stopLoading()
                }
            }
        }
    }
}
