/*
 * Builds the profile screens' view models by exact class-name key. It also holds
 * participantRepository, the helper that other factories in package j6 call to get a new
 * ParticipantRepository. The application, provider21's ProfileRepository and the tracker are
 * fetched once per call and shared by whichever branch runs, while other dependencies are fetched
 * inside their branch. Simple names such as ProfileViewModel, EventDetailViewModel and
 * ProfileQrViewModel repeat across packages, and only the package part of the key tells them
 * apart.
 */
package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.di2.AppComponent
import app.dispatch2.ProfileSetupRoleViewModel
import app.dispatch2.ProfileSetupViewModel
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.following.RoleSelectionTracker
import app.pincode.PinCodeViewModel
import app.profile.ProfileViewModel
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import eventdetail.EventDetailViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberViewModel
import profile.startnumber.ProfileStartNumberViewModel
import setup.ProfileSetupImageViewModel
import za.F_2

/**
 * The view models of the profile screens (the profile, its setup pages, the start number sheet,
 * the follow pin code and the event detail they share) that the view-model component builds from
 * the app component's bindings; view models without arguments come from the screen's own factory.
 */
internal val PROFILE_VIEW_MODEL_KEYS: List<String> = listOf(
    ProfileViewModel::class.java.name,
    ProfileSetupViewModel::class.java.name,
    ProfileSetupRoleViewModel::class.java.name,
    ProfileSetupImageViewModel::class.java.name,
    ProfileSetupStartNumberViewModel::class.java.name,
    ProfileSetupNotificationsViewModel::class.java.name,
    nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel::class.java.name,
    ProfileStartNumberViewModel::class.java.name,
    PinCodeViewModel::class.java.name,
    EventDetailViewModel::class.java.name,
    profile.ProfileViewModel::class.java.name,
    app.viewmodel.factory.ProfileRoleViewModel::class.java.name,
    profileqr.ProfileQrViewModel::class.java.name,
    nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareViewModel::class.java.name,
)

/** Builds the profile view model whose class name is [key], with [handle] as its saved state. */
internal fun buildProfileViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // These three lookups and casts run for every key, an unknown one included, before the
    // IllegalArgumentException.
    val application = appComponent.applicationModule.application as Application
    val profileRepository = appComponent.provider21.get() as ProfileRepository
    val tracker = appComponent.firebaseTrackerProvider.get() as FirebaseTracker
    return when (key) {
        // This is app.profile.ProfileViewModel; the profile.ProfileViewModel key further down
        // takes repositories instead of a role tracker.
        ProfileViewModel::class.java.name -> ProfileViewModel(profileRepository, RoleSelectionTracker(tracker))
        // The setup view model receives the handle wrapped by p0_2 rather than the handle itself,
        // and the privacy page below does the same.
        ProfileSetupViewModel::class.java.name -> ProfileSetupViewModel(p0_2(handle), profileRepository)
        ProfileSetupRoleViewModel::class.java.name ->
            ProfileSetupRoleViewModel(profileRepository, RoleSelectionTracker(tracker))
        ProfileSetupImageViewModel::class.java.name -> ProfileSetupImageViewModel(application, profileRepository)
        ProfileSetupStartNumberViewModel::class.java.name ->
            ProfileSetupStartNumberViewModel(application, profileRepository)
        ProfileSetupNotificationsViewModel::class.java.name -> ProfileSetupNotificationsViewModel(profileRepository)
        nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel::class.java.name ->
            nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel(p0_2(handle), profileRepository)
        // The start-number sheet passes 3 to ExploreAnalytics, where other factories pass 1 or 0.
        ProfileStartNumberViewModel::class.java.name ->
            ProfileStartNumberViewModel(profileRepository, ExploreAnalytics(tracker, 3))
        // PinCodeViewModel is the only one here that takes the raw handle, together with a
        // repository built by participantRepository.
        PinCodeViewModel::class.java.name -> PinCodeViewModel(handle, participantRepository(appComponent))
        EventDetailViewModel::class.java.name -> EventDetailViewModel(profileRepository)
        // profile.ProfileViewModel is also listed in FILTER_SCREEN_VIEW_MODEL_KEYS and is built
        // there with the same kinds of arguments.
        profile.ProfileViewModel::class.java.name -> profile.ProfileViewModel(participantRepository(appComponent), profileRepository)
        app.viewmodel.factory.ProfileRoleViewModel::class.java.name -> app.viewmodel.factory.ProfileRoleViewModel(RoleSelectionTracker(tracker))
        // The Moshi instance is read from the moshi property of jsonMapperProvider's value after a
        // cast to F_2, and a different type there throws ClassCastException.
        profileqr.ProfileQrViewModel::class.java.name ->
            profileqr.ProfileQrViewModel(profileRepository, (appComponent.jsonMapperProvider.get() as F_2).moshi, application)
        nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareViewModel::class.java.name ->
            nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareViewModel(profileRepository)
        else -> throw IllegalArgumentException("No profile view model bound under $key")
    }
}

/** The participants' repository over the app's API and event database (the view-model factories share it). */
internal fun participantRepository(appComponent: AppComponent): ParticipantRepository {
    // Each call fetches the database once and constructs new DAO objects and a new
    // ParticipantRepository, so callers never share a repository instance through this helper.
    val database = appComponent.databaseProvider.get() as EventDatabase
    return ParticipantRepository(
        appComponent.participantApiProvider.get() as ParticipantApi,
        ParticipantDao(database),
        ParticipantSplitsDao(database),
        ParticipantMultiSportStatsDao(database),
        LivePassingDao(database),
    )
}
