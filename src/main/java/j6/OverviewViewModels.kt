/*
 * Builds the events overview's explore view model and the main view model by exact class-name key,
 * throwing IllegalArgumentException for any other. The two branches draw on different event
 * repositories. The explore one gets repository.EventRepository from provider17, while the main
 * one constructs app.event.refresh.EventRepository, imported as StoredEventRepository so both
 * names fit in one file.
 */
package j6

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.di2.AppComponent
import app.event.refresh.EventApi
import app.event.refresh.EventRepository as StoredEventRepository
import app.event.refresh.ProfileRepository
import app.data.db2.OverlayDao2
import app.following.RoleSelectionTracker
import app.main.MainViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import overview.ExploreViewModel
import repository.EventRepository
import rest.RestClient

/** The class names of the events overview's view models that the view-model component builds. */
val OVERVIEW_VIEW_MODEL_KEYS: List<String> = listOf(
    ExploreViewModel::class.java.name,
    MainViewModel::class.java.name,
)

/** Builds the events overview's view model named [key] from [appComponent]'s bindings. */
@Suppress("UNUSED_PARAMETER")
fun buildOverviewViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel =
    when (key) {
        ExploreViewModel::class.java.name -> ExploreViewModel(
            Analytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
            appComponent.provider17.get() as EventRepository,
        )
        // The REST client and database are fetched only when this key matches; the profile
        // repository comes from provider21 and the tracker is wrapped in RoleSelectionTracker.
        MainViewModel::class.java.name -> {
            val restClient = appComponent.restClientProvider.get() as RestClient
            val database = appComponent.databaseProvider.get() as EventDatabase
            MainViewModel(
                StoredEventRepository(restClient.create(EventApi::class.java), OverlayDao2(database)),
                appComponent.provider21.get() as ProfileRepository,
                RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
            )
        }
        else -> throw IllegalArgumentException("No view model of the events overview bound under $key")
    }
