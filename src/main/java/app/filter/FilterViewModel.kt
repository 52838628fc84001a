/*
 * Holds a search query and raw results as LiveData. results republishes values from a source built
 * on rawResults and this view model, and filteredResults maps the combined latest query and
 * results through ItemMapper.
 */
package app.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import app.callbacks.ExploreAnalytics
import app.event.refresh.RankingRepository
import app.event.ui2.ItemMapper
import app.eventfilter.FilterViewCallback
import app.observers.LambdaObserver
import app.settings.ValueForwarder
import app.util2.SportUiUtils
import app.util2.combine
import results.ResultDetails
import viewmodel.ScopedViewModel

class FilterViewModel(
    override val repository: RankingRepository,
    val filterCallback: ExploreAnalytics?,
) : ScopedViewModel(), ResultDetails {

    val queryLiveData = MutableLiveData<Any?>()

    val rawResults = MutableLiveData<Any?>()

    val results = MediatorLiveData<Any?>().apply {
        // The observer forwards each value from that derived source into this mediator.
        addSource(s0_2.u(rawResults, FilterViewCallback(7, this@FilterViewModel)),
            LambdaObserver(ValueForwarder(this, 8), 7))
    }

    val filteredResults = s0_2.o(SportUiUtils.combine(queryLiveData, results),
        ItemMapper(11))
}
