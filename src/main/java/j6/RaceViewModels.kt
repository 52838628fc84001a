/*
 * Builds the race list, race detail, program, race-promo modal and timetable view models by exact
 * class-name key, throwing IllegalArgumentException for any other. The REST client is fetched up
 * front for every key. The database is fetched only inside the promo branch, the one that needs
 * participant DAOs. Each branch calls restClient.create for its own API interface.
 */
package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.RaceApi
import api.TimetableApi
import app.analytics.FirebaseTracker
import app.event.refresh.ParticipantRepository
import app.ixlavia.RacePromoAnalytics
import app.ixlavia.RacePromoModalViewModel
import app.timetable.TimetableViewModel
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.data.db.EventDatabase
import program.ProgramAnalytics
import racedetail.RaceDetailViewModel
import app.di2.AppComponent
import event.ui2.RaceListViewModel
import program.ProgramViewModel
import rest.RestClient

/** The view models of the race screens (race list, race detail, program, race finish) that the view-model component builds. */
internal val RACE_VIEW_MODEL_KEYS: List<String> = listOf(
    RaceListViewModel::class.java.name,
    ProgramViewModel::class.java.name,
    RaceDetailViewModel::class.java.name,
    RacePromoModalViewModel::class.java.name,
    TimetableViewModel::class.java.name,
)

/** Builds the race screen view model whose class name is [key]. */
internal fun buildRaceViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // This is fetched before the key is matched, so an unknown key still performs the lookup and
    // cast.
    val restClient = appComponent.restClientProvider.get() as RestClient
    return when (key) {
        // The race list and race detail both read the saved-state handle and each call create for
        // RaceApi separately; detail also takes the application.
        RaceListViewModel::class.java.name -> RaceListViewModel(handle, restClient.create(RaceApi::class.java))
        // Program and timetable both wrap a TimetableApi but take different analytics:
        // ProgramAnalytics here and analytics.Analytics for the timetable.
        ProgramViewModel::class.java.name -> ProgramViewModel(
            restClient.create(TimetableApi::class.java),
            ProgramAnalytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        )
        RaceDetailViewModel::class.java.name -> RaceDetailViewModel(
            handle,
            appComponent.applicationModule.application as Application,
            restClient.create(RaceApi::class.java),
        )
        // The participant repository is built inline over the same four DAOs as
        // participantRepository, with a RacePromoAnalytics wrapper around the tracker.
        RacePromoModalViewModel::class.java.name -> {
            val database = appComponent.databaseProvider.get() as EventDatabase
            RacePromoModalViewModel(
                ParticipantRepository(
                    appComponent.participantApiProvider.get() as ParticipantApi,
                    ParticipantDao(database),
                    ParticipantSplitsDao(database),
                    ParticipantMultiSportStatsDao(database),
                    LivePassingDao(database),
                ),
                RacePromoAnalytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
            )
        }
        TimetableViewModel::class.java.name -> TimetableViewModel(
            restClient.create(TimetableApi::class.java),
            analytics.Analytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        )
        else -> throw IllegalArgumentException("No race view model bound under $key")
    }
}
