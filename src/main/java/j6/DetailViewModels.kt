/*
 * Builds the event detail screen's view model from the app component's bindings. It matches the
 * key against the class's binary name and throws IllegalArgumentException for anything else. The
 * database and REST client are fetched and cast before the match, so an unknown key still triggers
 * those lookups.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.RaceApi
import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.event.detail.EventDetailViewModel
import app.event.refresh.EventApi
import app.event.refresh.ParticipantRepository
import app.event.refresh.RaceRepository
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.data.db.EventDatabase
import rest.RestClient

/** The class names of the event detail's view models that [buildDetailViewModel] builds. */
internal val DETAIL_VIEW_MODEL_KEYS: List<String> = listOf(
    EventDetailViewModel::class.java.name,
)

/** Builds the event detail's view model whose class name is [key]; it keeps no saved state in [handle]. */
@Suppress("UNUSED_PARAMETER")
internal fun buildDetailViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    val database = appComponent.databaseProvider.get() as EventDatabase
    val restClient = appComponent.restClientProvider.get() as RestClient
    return when (key) {
        // Combines an event repository (EventApi plus OverlayDao2), a participant repository over
        // four DAOs of the same database, and a race repository that takes profileDao() together
        // with the race API from raceApiProvider. This app.event.detail class has a key distinct
        // from eventdetail.EventDetailViewModel, which buildProfileViewModel builds.
        EventDetailViewModel::class.java.name -> EventDetailViewModel(
            app.event.refresh.EventRepository(restClient.create(EventApi::class.java), OverlayDao2(database)),
            ParticipantRepository(
                appComponent.participantApiProvider.get() as ParticipantApi,
                ParticipantDao(database),
                ParticipantSplitsDao(database),
                ParticipantMultiSportStatsDao(database),
                LivePassingDao(database),
            ),
            RaceRepository(database.profileDao(), appComponent.raceApiProvider.get() as RaceApi),
            ExploreAnalytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker, 1),
        )
        else -> throw IllegalArgumentException("No view model bound under $key")
    }
}
