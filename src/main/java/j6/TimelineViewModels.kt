/*
 * Builds the event home's view models: o routes a key found in TIMELINE_VIEW_MODEL_KEYS here, and
 * buildTimelineViewModel matches it again. The event view model is built through eventViewModel;
 * the onboarding one takes no arguments. eventViewModel takes the shared repositories from the app
 * component's providers. For each view model it builds, it makes a new participant repository and
 * a new notifications repository. A key without a branch throws IllegalArgumentException, so the
 * list and the when must name the same classes.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.di2.AppComponent
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.SettingsRepository
import app.following.RoleSelectionTracker
import app.weatherkit.ParticipantApi
import config.ConfigBridge
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.data.db.EventDatabase
import onboarding.OnboardingViewModel
import repository.EventRepository
import repository.NotificationsApi
import repository.NotificationsRepository
import repository.TimelineRepository
import rest.RestClient
import timeline.EventViewModel

/** The class names of the view models of the event's home that the view-model component builds. */
val TIMELINE_VIEW_MODEL_KEYS: List<String> = listOf(
    EventViewModel::class.java.name,
    OnboardingViewModel::class.java.name,
)

/** Builds the home's view model named [key] from [appComponent]'s bindings, with [handle] as its saved state. */
fun buildTimelineViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel =
    when (key) {
        // The only branch here that passes the saved-state handle on.
        EventViewModel::class.java.name -> eventViewModel(appComponent, handle)
        // onboarding.OnboardingViewModel is a different class from app.screens.OnboardingViewModel
        // in the settings list, so their class-name keys do not clash.
        OnboardingViewModel::class.java.name -> OnboardingViewModel()
        else -> throw IllegalArgumentException("No view model of the event's home bound under $key")
    }

/** The event's home view model, over the app component's repositories of the event. */
private fun eventViewModel(appComponent: AppComponent, handle: SavedStateHandle): EventViewModel {
    // The rest client is used only to create the notifications API below.
    val restClient = appComponent.restClientProvider.get() as RestClient
    // One database instance backs all four DAOs of the participant repository.
    val database = appComponent.databaseProvider.get() as EventDatabase
    // Arguments are positional and must follow the constructor's order. The participant and
    // notifications repositories are new for this view model, while the others come from the
    // component's providers.
    return EventViewModel(
        handle,
        appComponent.configBridgeProvider.get() as ConfigBridge,
        appComponent.provider17.get() as EventRepository,
        appComponent.timelineRepositoryProvider.get() as TimelineRepository,
        ParticipantRepository(
            appComponent.participantApiProvider.get() as ParticipantApi,
            ParticipantDao(database),
            ParticipantSplitsDao(database),
            ParticipantMultiSportStatsDao(database),
            LivePassingDao(database),
        ),
        NotificationsRepository(restClient.create(NotificationsApi::class.java)),
        appComponent.provider21.get() as ProfileRepository,
        appComponent.provider63.get() as SettingsRepository,
        RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
    )
}
