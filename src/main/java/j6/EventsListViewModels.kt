package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.analytics.FirebaseTracker
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.event.refresh.EventApi
import app.event.refresh.EventFilterRepository
import app.event.refresh.EventRepository2
import app.events.list.EventsListViewModel
import event.filter.EventListViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import rest.RestClient
import savedevents.SyncStatusProvider
import search.SearchEventsViewModel

/** The class names of the view models of the events list, the event search, the saved events and the event list with presets. */
internal val EVENTS_LIST_VIEW_MODEL_KEYS: List<String> = listOf(
    EventsListViewModel::class.java.name,
    SearchEventsViewModel::class.java.name,
    SyncStatusProvider::class.java.name,
    EventListViewModel::class.java.name,
)

/**
 * Builds the view model of the events list, the event search or the saved events whose class name
 * is [key] from the bindings of [appComponent]; the event list's view model (with presets) reads
 * its arguments from [handle].
 */
internal fun buildEventsListViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    val application = appComponent.applicationModule.application as Application
    val restClient = appComponent.restClientProvider.get() as RestClient
    val database = appComponent.databaseProvider.get() as EventDatabase
    val events = EventRepository2(restClient.create(EventApi::class.java), OverlayDao2(database))
    return when (key) {
        EventsListViewModel::class.java.name -> EventsListViewModel(
            application,
            events,
            // The stored event filter: the event_filter table's DAO is the one articleDao() returns.
            EventFilterRepository(database.articleDao()),
            Analytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        )
        SearchEventsViewModel::class.java.name -> SearchEventsViewModel(application, events)
        SyncStatusProvider::class.java.name -> SyncStatusProvider(events)
        EventListViewModel::class.java.name -> EventListViewModel(handle, events, EventFilterRepository(database.articleDao()))
        else -> throw IllegalArgumentException("No view model bound under $key")
    }
}
