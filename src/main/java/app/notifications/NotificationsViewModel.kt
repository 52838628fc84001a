/*
 * Exposes notifications through a mediator fed by the cached row for the current event. Database
 * invalidations of notifications_cache re-run the query, and the result is mapped and debounced by
 * 200 ms. Construction immediately launches a full refresh in viewModelScope. The page appender
 * can also write to the mediator directly, but the next cache emission replaces that list.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import viewmodel.ScopedViewModel
import app.callbacks.ExploreAnalytics
import callbacks.ValueMapper
import event.state.EventState
import kotlinx.coroutines.launch
import livedata.debounce
import nu.veldezo.shared.data.model.Pagination
import Id.survey.DatabaseCallable as QueryCallable
import app.event.refresh.EventRepository
import sql.SqlQueries

class NotificationsViewModel(notificationsRepository: EventRepository, analytics: ExploreAnalytics) : ScopedViewModel() {
    /**
     * Written by the refresher and the appender whenever a page response unwraps to a non-null
     * value.
     */
    var pagination: Pagination? = null
    val notificationsRepository: EventRepository = notificationsRepository
    val mutableNotifications: MediatorLiveData<Any?>
    val notifications: LiveData<Any?>
    val trigger: ExploreAnalytics = analytics
    init {
        // The event id is read once, so the query stays bound to the event that was current when
        // the view model was created.
        val id: Long = EventState.eventId
        val dao = notificationsRepository.dao
        val query = SqlQueries.acquire(1, "SELECT * FROM notifications_cache WHERE eventId=? LIMIT 1")
        query.bindLong(1, id)
        // Cached notifications of the current event, debounced against bursts of table invalidations
        val cache = dao.db.invalidationTracker.createLiveData(arrayOf("notifications_cache"), false, QueryCallable(dao, query, 21))
            .map(ValueMapper(16))
            .debounce(viewModelScope, 200L)
        val mediator = MediatorLiveData<Any?>()
        mediator.addSource(cache) { list -> mediator.value = list }
        mutableNotifications = mediator
        // The same mediator is exposed with the read-only LiveData type.
        notifications = mutableNotifications
        // The refresh coroutine is tied to viewModelScope and is cancelled with it when the view
        // model is cleared.
        viewModelScope.launch { NotificationsRefresher(this@NotificationsViewModel).refresh() }
    }

}
