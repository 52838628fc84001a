/*
 * Builds the filter, explore, ranking and one profile view model by exact class-name key, pulling
 * shared repositories from numbered app-component providers. Every dependency sits behind a local
 * lambda, so only the matching branch pays for its provider lookups and casts. An unknown key
 * performs none of them before the IllegalArgumentException.
 */
package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.di2.AppComponent
import app.event.refresh.EventFilterRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RankingRepository
import app.eventfilter.EventFilterViewModel
import app.filter.FilterViewModel
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import explore.ExploreViewModel
import filtermap.EventsFilterMapViewModel
import filtersheet.FilterSheetViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.feature.ranking.RankingListViewModel
import repository.EventRepository

/** The class names of the view models of the event filter, explore and ranking screens that [buildFilterScreenViewModel] builds. */
internal val FILTER_SCREEN_VIEW_MODEL_KEYS: List<String> = listOf(
    FilterSheetViewModel::class.java.name,
    EventFilterViewModel::class.java.name,
    FilterViewModel::class.java.name,
    EventsFilterMapViewModel::class.java.name,
    ExploreViewModel::class.java.name,
    RankingListViewModel::class.java.name,
    profile.ProfileViewModel::class.java.name,
)

/**
 * Builds the view model of the event filter, explore or ranking screens whose class name is [key]
 * from the bindings of [appComponent]; only the events filter map reads [handle] (its `filterPreset` argument).
 */
internal fun buildFilterScreenViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // Invoking any of these lambdas repeats its provider get() and cast, and nothing is cached
    // between invocations.
    val analytics = { ExploreAnalytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker, 1) }
    val eventFilters = { appComponent.provider38.get() as EventFilterRepository }
    val rankings = { appComponent.provider71.get() as RankingRepository }
    val events = { appComponent.provider17.get() as EventRepository }
    // The database is fetched inside the lambda, so keys that take no participant repository never
    // touch databaseProvider.
    val participants = {
        val database = appComponent.databaseProvider.get() as EventDatabase
        ParticipantRepository(
            appComponent.participantApiProvider.get() as ParticipantApi,
            ParticipantDao(database),
            ParticipantSplitsDao(database),
            ParticipantMultiSportStatsDao(database),
            LivePassingDao(database),
        )
    }
    return when (key) {
        FilterSheetViewModel::class.java.name ->
            FilterSheetViewModel(appComponent.applicationModule.application as Application, eventFilters())
        EventFilterViewModel::class.java.name -> EventFilterViewModel(eventFilters())
        // FilterViewModel and RankingListViewModel both read from the RankingRepository that
        // provider71 yields.
        FilterViewModel::class.java.name -> FilterViewModel(rankings(), analytics())
        // handle.get returns null when no filterPreset entry is saved, and that null goes straight
        // to the constructor.
        EventsFilterMapViewModel::class.java.name -> EventsFilterMapViewModel(events(), handle.get("filterPreset"))
        // This is explore.ExploreViewModel, not overview.ExploreViewModel; the two keys differ
        // only because each carries its full package name.
        ExploreViewModel::class.java.name -> ExploreViewModel(analytics(), events(), participants())
        RankingListViewModel::class.java.name -> RankingListViewModel(analytics(), rankings())
        // The same class is also listed in PROFILE_VIEW_MODEL_KEYS, where buildProfileViewModel
        // passes it the same two kinds of repository.
        profile.ProfileViewModel::class.java.name ->
            profile.ProfileViewModel(participants(), appComponent.provider21.get() as ProfileRepository)
        else -> throw IllegalArgumentException("No view model bound under $key")
    }
}
