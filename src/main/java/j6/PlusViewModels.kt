/*
 * Builds the Tracx+ screens' view models (subscribe, compare, share-result race, race and race
 * replay) by exact class-name key. Most branches get a new ParticipantRepository from
 * participantRepository(appComponent), defined beside buildProfileViewModel. The database and REST
 * client are fetched only inside the branches that need them. Two classes share the simple name
 * RaceViewModel, and their package-qualified keys keep them apart.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import repository.InAppProductsRepository
import subscribe.TracxPlusSubscribeViewModel

/** The view models of the Tracx+ screens that the view-model component builds. */
internal val PLUS_VIEW_MODEL_KEYS: List<String> = listOf(
    TracxPlusSubscribeViewModel::class.java.name,
    compare.CompareViewModel::class.java.name,
    nu.veldezo.event_core.feature.share_result.RaceViewModel::class.java.name,
    app.race.ui.RaceViewModel::class.java.name,
    app.race.replay.RaceReplayViewModel::class.java.name, // replay
)

/** Builds the Tracx+ view model whose class name is [key]. */
@Suppress("UNUSED_PARAMETER")
internal fun buildPlusViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel =
    when (key) {
        TracxPlusSubscribeViewModel::class.java.name ->
            TracxPlusSubscribeViewModel(appComponent.provider26.get() as InAppProductsRepository)
        // Compare takes the saved-state handle and the billing wrapper from billingWrapperProvider
        // alongside the participant repository.
        compare.CompareViewModel::class.java.name -> {
            compare.CompareViewModel(
                handle,
                participantRepository(appComponent),
                appComponent.billingWrapperProvider.get() as billing.BillingWrapper,
            )
        }
        nu.veldezo.event_core.feature.share_result.RaceViewModel::class.java.name -> {
            nu.veldezo.event_core.feature.share_result.RaceViewModel(
                appComponent.applicationModule.application as android.app.Application,
                participantRepository(appComponent),
            )
        }
        // plus: the first-commit race view model (a participant's splits)
        app.race.ui.RaceViewModel::class.java.name -> {
            // The race view model combines six sources: the application, provider21's profile
            // repository, participants, a race repository over profileDao() and raceApiProvider,
            // an event repository over a newly created EventApi and OverlayDao2, and the timeline
            // repository.
            val database = appComponent.databaseProvider.get() as nu.veldezo.event_core.data.db.EventDatabase
            val restClient = appComponent.restClientProvider.get() as rest.RestClient
            app.race.ui.RaceViewModel(
                appComponent.applicationModule.application as android.app.Application,
                appComponent.provider21.get() as app.event.refresh.ProfileRepository,
                participantRepository(appComponent),
                app.event.refresh.RaceRepository(database.profileDao(), appComponent.raceApiProvider.get() as api.RaceApi),
                app.event.refresh.EventRepository(restClient.create(app.event.refresh.EventApi::class.java), app.data.db2.OverlayDao2(database)),
                appComponent.timelineRepositoryProvider.get() as repository.TimelineRepository,
            )
        }
        // replay: the race replay (the race's passings replayed over time)
        app.race.replay.RaceReplayViewModel::class.java.name -> {
            // The replay receives a TaggedHolder built with 20 and an insertion-ordered map from
            // participant keys to coroutine jobs. Its second field is then set to a second such
            // map holding map markers, so both maps exist before the view model sees the holder.
            // Clock.systemUTC() is passed in as its time source.
            val database = appComponent.databaseProvider.get() as nu.veldezo.event_core.data.db.EventDatabase
            app.race.replay.RaceReplayViewModel(
                handle,
                participantRepository(appComponent),
                appComponent.provider59.get() as app.event.refresh.PassingRepository,
                app.event.refresh.RaceRepository(database.profileDao(), appComponent.raceApiProvider.get() as api.RaceApi),
                app.core.TaggedHolder(20, LinkedHashMap<app.replay.data.ParticipantKey, kotlinx.coroutines.Job?>())
                    .apply { second = LinkedHashMap<app.replay.data.ParticipantKey, com.google.android.gms.maps.model.Marker?>() },
                java.time.Clock.systemUTC(),
            )
        }
        else -> throw IllegalArgumentException("No Tracx+ view model bound under $key")
    }
