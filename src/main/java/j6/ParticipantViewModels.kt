/*
 * Builds the participant screens' view models (detail pages, followers, following, participant
 * lists and search) from a key holding the view model's full class name. Three classes share the
 * simple name ParticipantDetailViewModel; their package-qualified keys keep them apart, and each
 * has its own constructor shape. A ParticipantRepository is constructed before the key is matched,
 * for every key including FollowersViewModel's and unknown ones, and is passed to each branch that
 * takes one.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.data.db.EventDatabase
import participantdetail.ParticipantDetailViewModel
import followers.FollowersViewModel
import repository.FollowerApi
import repository.FollowerRepository
import rest.RestClient

/** The view models of the participant screens that the view-model component builds. */
internal val PARTICIPANT_VIEW_MODEL_KEYS: List<String> = listOf(
    ParticipantDetailViewModel::class.java.name,
    FollowersViewModel::class.java.name,
    participants.ParticipantsViewModel::class.java.name,
    participants.SearchParticipantsViewModel::class.java.name,
    app.following.FollowingViewModel::class.java.name,
    participant.ParticipantDetailViewModel::class.java.name,
    app.participant.ParticipantDetailViewModel::class.java.name,
)

/** Builds the participant view model whose class name is [key], with [handle] as its saved state. */
internal fun buildParticipantViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // The database feeds the participant DAOs and is read again only in the last branch, for its
    // profileDao().
    val database = appComponent.databaseProvider.get() as EventDatabase
    val participantRepository = ParticipantRepository(
        appComponent.participantApiProvider.get() as ParticipantApi,
        ParticipantDao(database),
        ParticipantSplitsDao(database),
        ParticipantMultiSportStatsDao(database),
        LivePassingDao(database),
    )
    // Besides the shared participant repository, the last branch draws a PassingRepository from
    // provider59 and creates its race API through restClient.create instead of raceApiProvider.
    return when (key) {
        ParticipantDetailViewModel::class.java.name -> ParticipantDetailViewModel(
            handle,
            appComponent.provider21.get() as ProfileRepository,
            participantRepository,
        )
        // Followers need only a FollowerRepository over a FollowerApi created from the REST
        // client, with no DAO involved.
        FollowersViewModel::class.java.name -> FollowersViewModel(
            FollowerRepository((appComponent.restClientProvider.get() as RestClient).create(FollowerApi::class.java)),
        )
        // This is repository.RaceRepository, which takes the race API, profile DAO and
        // contact-info DAO, unlike app.event.refresh.RaceRepository further down, which takes the
        // profile DAO and race API. ExploreAnalytics gets 0 here, where most factories pass 1.
        participants.ParticipantsViewModel::class.java.name -> participants.ParticipantsViewModel(
            repository.RaceRepository(
                appComponent.raceApiProvider.get() as api.RaceApi,
                appComponent.profileDaoProvider.get() as dao.ProfileDao,
                appComponent.contactInfoDaoProvider.get() as dao.ContactInfoDao,
            ),
            participantRepository,
            appComponent.provider21.get() as ProfileRepository,
            app.callbacks.ExploreAnalytics(appComponent.firebaseTrackerProvider.get() as app.analytics.FirebaseTracker, 0),
        )
        participants.SearchParticipantsViewModel::class.java.name -> participants.SearchParticipantsViewModel(participantRepository)
        app.following.FollowingViewModel::class.java.name -> app.following.FollowingViewModel(
            participantRepository,
            app.following.RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as app.analytics.FirebaseTracker),
        )
        // participant.ParticipantDetailViewModel takes the saved state, the participant repository
        // and a role tracker, but unlike the other two classes of that simple name it takes no
        // profile repository.
        participant.ParticipantDetailViewModel::class.java.name -> participant.ParticipantDetailViewModel(
            handle,
            participantRepository,
            app.following.RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as app.analytics.FirebaseTracker),
        )
        // participant: the sheet's first-commit view model (its countdown feeds the before page)
        app.participant.ParticipantDetailViewModel::class.java.name -> app.participant.ParticipantDetailViewModel(
            handle,
            appComponent.provider21.get() as ProfileRepository,
            participantRepository,
            app.following.RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as app.analytics.FirebaseTracker),
            appComponent.provider59.get() as app.event.refresh.PassingRepository,
            app.event.refresh.RaceRepository(database.profileDao(), (appComponent.restClientProvider.get() as RestClient).create(api.RaceApi::class.java)),
        )
        else -> throw IllegalArgumentException("No participant view model bound under $key")
    }
}
