/*
 * Builds the tracking map's three view models. buildTrackingViewModel first sets up what they
 * share: the database, the Firebase tracker, a participant repository over four DAOs and a race
 * repository over the profile DAO and the race API. It then picks the view model by key. These
 * shared parts are built before the when, so they are made even for a key that ends in
 * IllegalArgumentException. Each call makes new participant and race repositories, while the
 * numbered providers supply the live-tracking, passing, profile and weather repositories.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.di2.AppComponent
import app.event.refresh.GpsLiveTrackingRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.PassingRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RaceRepository
import app.startup2.LiveTrackingSource
import app.startup2.PassingUploader
import app.tracking.GpsTrackingViewModel
import app.weatherkit.ParticipantApi
import api.RaceApi
import rest.RestClient
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.data.db.EventDatabase
import tracking.TrackingAnalytics
import tracking.TrackingViewModel

/** The class names of the tracking map's view models that [buildTrackingViewModel] builds. */
internal val TRACKING_VIEW_MODEL_KEYS: List<String> = listOf(
    TrackingViewModel::class.java.name,
    GpsTrackingViewModel::class.java.name,
    app.tracking.RaceDetailViewModel::class.java.name, // livemap
)

/**
 * Builds the tracking map's view model whose class name is [key] from the bindings of
 * [appComponent]; neither keeps saved state in [handle].
 */
@Suppress("UNUSED_PARAMETER")
internal fun buildTrackingViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // The database is read once, so all four DAOs and the profile DAO of the race repository sit
    // on the same instance.
    val database = appComponent.databaseProvider.get() as EventDatabase
    val tracker = appComponent.firebaseTrackerProvider.get() as FirebaseTracker
    // This one participant repository goes to every object built below; in the GPS branch, the
    // view model, its three uploaders and both live sources share it.
    val participants = ParticipantRepository(
        appComponent.participantApiProvider.get() as ParticipantApi,
        ParticipantDao(database),
        ParticipantSplitsDao(database),
        ParticipantMultiSportStatsDao(database),
        LivePassingDao(database),
    )
    // tracking: the races also come from the event API, since the race table gets no rows
    val races = RaceRepository(database.profileDao(), (appComponent.restClientProvider.get() as RestClient).create(RaceApi::class.java))
    // Only the matched branch builds its extra objects; the parts above are already made.
    return when (key) {
        // TrackingViewModel gets no saved-state handle; its analytics wrap the tracker read above.
        TrackingViewModel::class.java.name -> TrackingViewModel(participants, races, TrackingAnalytics(tracker), appComponent.provider21.get() as ProfileRepository)
        GpsTrackingViewModel::class.java.name -> {
            // Read once, so the view model, the uploaders and both live sources get the same
            // live-tracking repository.
            val liveTracking = appComponent.provider54.get() as GpsLiveTrackingRepository
            val passings = appComponent.provider59.get() as PassingRepository
            val profiles = appComponent.provider21.get() as ProfileRepository
            // A lambda rather than a value, so each call below makes a separate PassingUploader,
            // though all three are over the same four repositories.
            val uploader = { PassingUploader(passings, liveTracking, participants, profiles) }
            // The two LiveTrackingSource instances differ only in their last argument, 0 and 1.
            GpsTrackingViewModel(
                participants,
                races,
                liveTracking,
                uploader(),
                uploader(),
                uploader(),
                LiveTrackingSource(liveTracking, participants, 0),
                LiveTrackingSource(liveTracking, participants, 1),
                ExploreAnalytics(tracker, 1),
            )
        }
        // livemap: the live map's race, participants and live passings (the GPS server's)
        app.tracking.RaceDetailViewModel::class.java.name -> app.tracking.RaceDetailViewModel(
            handle,
            appComponent.provider21.get() as ProfileRepository,
            participants,
            races,
            appComponent.provider59.get() as PassingRepository,
            appComponent.provider50.get() as app.event.refresh.WeatherRepository,
            app.map.MapMarkerLayer(),
            ExploreAnalytics(tracker, 1),
        )
        else -> throw IllegalArgumentException("No tracking view model bound under $key")
    }
}
