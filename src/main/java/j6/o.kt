/*
 * Dispatches a view-model class name to the code that builds it. a builds two view models itself;
 * for every other key it finds the group's key list that holds the key and calls that group's
 * build function with the app component. VIEW_MODEL_KEYS concatenates the same lists, so each key
 * it holds has a branch in a. The when takes the first branch that matches, so a key in two lists
 * would go to the earlier one. Only an instance made with kind 16 can build. Other kinds fail at
 * the first call to a, not at construction.
 */
package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.bridge.TimelineRepository
import app.coroutine2.CoroutineScopeHolder
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.di2.RetainedComponent
import app.event.refresh.EventApi
import app.event.refresh.GpsLiveTrackingRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.SettingsRepository
import app.following.RoleSelectionTracker
import app.startup.StartupViewModel
import app.startup2.StartupStateLoader
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import kotlinx.coroutines.MainScope
import nu.veldezo.event_core.data.db.EventDatabase
import repository.EventRepository
import repository.NotificationsApi
import repository.NotificationsRepository
import repository.PushTokenApi
import repository.PushTokenRepository
import rest.RestClient
import shared.SharedEventViewModel
import za.F_2

/**
 * Builder of the view-model component: kind 16 builds, for one SavedStateHandle, the view models
 * that MainActivity obtains through the Hilt view-model factory, from the bindings of the app
 * component.
 */
class o(
    private val appComponent: AppComponent,
    private val kind: Int,
    private val retainedComponent: RetainedComponent,
) {
    /** Builds the view model whose class name is [key], with [handle] as its saved state. */
    fun a(key: String, handle: SavedStateHandle): ViewModel {
        // Throws IllegalArgumentException before any lookup when kind is not 16.
        require(kind == 16) { "No view-model component builder of kind $kind" }
        // Branches are tried top to bottom. The settings and rankings builders are the only ones
        // here not handed the saved state.
        return when (key) {
            // The startup view model is built in this class, by startupViewModel below.
            StartupViewModel::class.java.name -> startupViewModel(handle)
            // Takes nothing from the component, so each build is a new instance.
            SharedEventViewModel::class.java.name -> SharedEventViewModel()
            in TIMELINE_VIEW_MODEL_KEYS -> buildTimelineViewModel(appComponent, key, handle)
            in PROFILE_VIEW_MODEL_KEYS -> buildProfileViewModel(appComponent, key, handle)
            in FILTER_SCREEN_VIEW_MODEL_KEYS -> buildFilterScreenViewModel(appComponent, key, handle)
            in PARTICIPANT_VIEW_MODEL_KEYS -> buildParticipantViewModel(appComponent, key, handle)
            in TRACKING_VIEW_MODEL_KEYS -> buildTrackingViewModel(appComponent, key, handle)
            in QR_VIEW_MODEL_KEYS -> buildQrViewModel(appComponent, key, handle)
            in OVERVIEW_VIEW_MODEL_KEYS -> buildOverviewViewModel(appComponent, key, handle)
            in DETAIL_VIEW_MODEL_KEYS -> buildDetailViewModel(appComponent, key, handle)
            in RACE_VIEW_MODEL_KEYS -> buildRaceViewModel(appComponent, key, handle)
            in EVENTS_LIST_VIEW_MODEL_KEYS -> buildEventsListViewModel(appComponent, key, handle)
            in WEATHER_VIEW_MODEL_KEYS -> buildWeatherViewModel(appComponent, key, handle)
            in CONTENT_VIEW_MODEL_KEYS -> buildContentViewModel(appComponent, key, handle)
            in SETTINGS_VIEW_MODEL_KEYS -> buildSettingsViewModel(appComponent, key) // settings
            in PLUS_VIEW_MODEL_KEYS -> buildPlusViewModel(appComponent, key, handle) // plus
            in RANKING_VIEW_MODEL_KEYS -> buildRankingViewModel(appComponent, key) // rankings
            else -> throw IllegalArgumentException("No view model bound under $key")
        }
    }

    /**
     * Builds the largest graph here: a new participant repository, a sync holder and a startup
     * state loader, plus several repositories over one rest client.
     */
    private fun startupViewModel(handle: SavedStateHandle): StartupViewModel {
        val application = appComponent.applicationModule.application as Application
        // One rest client creates the event, push-token and notifications APIs below.
        val restClient = appComponent.restClientProvider.get() as RestClient
        val database = appComponent.databaseProvider.get() as EventDatabase
        // Held in a variable, so the sync lambda and the view model get the same instance.
        val profileRepository = appComponent.provider21.get() as ProfileRepository
        // The same instance serves the followed-participants sync and the view model.
        val participantRepository = ParticipantRepository(
            appComponent.participantApiProvider.get() as ParticipantApi,
            ParticipantDao(database),
            ParticipantSplitsDao(database),
            ParticipantMultiSportStatsDao(database),
            LivePassingDao(database),
        )
        // The syncs a forced refresh runs: the profile and the followed participants.
        val syncManager = CoroutineScopeHolder(
            MainScope(),
            listOf(
                { _: Boolean -> profileRepository.syncUniqueIdentifier() },
                { _: Boolean -> participantRepository.refreshFollowedParticipants() },
            ),
        )
        // Gets app.event.refresh.EventRepository, a different class from the
        // repository.EventRepository taken from provider17 below. app.bridge.TimelineRepository is
        // made here with no arguments.
        val startupStateLoader = StartupStateLoader(
            app.event.refresh.EventRepository(restClient.create(EventApi::class.java), OverlayDao2(database)),
            TimelineRepository(),
        )
        // Arguments are positional and must follow the constructor's order. The JSON mapper from
        // jsonMapperProvider is cast to F_2 for its moshi.
        return StartupViewModel(
            application,
            handle,
            PushTokenRepository(restClient.create(PushTokenApi::class.java)),
            profileRepository,
            participantRepository,
            appComponent.provider17.get() as EventRepository,
            NotificationsRepository(restClient.create(NotificationsApi::class.java)),
            appComponent.provider63.get() as SettingsRepository,
            appComponent.provider54.get() as GpsLiveTrackingRepository,
            syncManager,
            startupStateLoader,
            (appComponent.jsonMapperProvider.get() as F_2).moshi,
            RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        )
    }

    companion object {
        /** The class names of the view models that [a] builds: the view-model factory's keys. */
        @JvmField
        val VIEW_MODEL_KEYS: List<String> = listOf(
            StartupViewModel::class.java.name,
            SharedEventViewModel::class.java.name,
        ) + TIMELINE_VIEW_MODEL_KEYS + PROFILE_VIEW_MODEL_KEYS + FILTER_SCREEN_VIEW_MODEL_KEYS +
            PARTICIPANT_VIEW_MODEL_KEYS + TRACKING_VIEW_MODEL_KEYS + QR_VIEW_MODEL_KEYS +
            OVERVIEW_VIEW_MODEL_KEYS + DETAIL_VIEW_MODEL_KEYS + RACE_VIEW_MODEL_KEYS +
            EVENTS_LIST_VIEW_MODEL_KEYS + WEATHER_VIEW_MODEL_KEYS + CONTENT_VIEW_MODEL_KEYS + SETTINGS_VIEW_MODEL_KEYS + // settings
            PLUS_VIEW_MODEL_KEYS + // plus
            RANKING_VIEW_MODEL_KEYS // rankings
    }
}
