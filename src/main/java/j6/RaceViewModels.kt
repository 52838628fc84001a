package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.RaceApi
import api.TimetableApi
import app.analytics.FirebaseTracker
import program.ProgramAnalytics
import racedetail.RaceDetailViewModel
import app.di2.AppComponent
import event.ui2.RaceListViewModel
import program.ProgramViewModel
import rest.RestClient

/** The view models of the race screens (race list, race detail, program) that the view-model component builds. */
internal val RACE_VIEW_MODEL_KEYS: List<String> = listOf(
    RaceListViewModel::class.java.name,
    ProgramViewModel::class.java.name,
    RaceDetailViewModel::class.java.name,
)

/** Builds the race screen view model whose class name is [key]. */
internal fun buildRaceViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    val restClient = appComponent.restClientProvider.get() as RestClient
    return when (key) {
        RaceListViewModel::class.java.name -> RaceListViewModel(handle, restClient.create(RaceApi::class.java))
        ProgramViewModel::class.java.name -> ProgramViewModel(
            restClient.create(TimetableApi::class.java),
            ProgramAnalytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        )
        RaceDetailViewModel::class.java.name -> RaceDetailViewModel(
            handle,
            appComponent.applicationModule.application as Application,
            restClient.create(RaceApi::class.java),
        )
        else -> throw IllegalArgumentException("No race view model bound under $key")
    }
}
