/*
 * Builds each dependency of PushMessageService from the application's singleton component and
 * assigns it to the service's fields. The DAOs and the repositories constructed here are new
 * objects on every call. The REST client, database, tracking and settings repositories come from
 * component providers.
 */
package nu.veldezo.event_core.feature.push

import app.data.db2.OverlayDao2
import app.data.db2.TrackPointDao
import app.event.refresh.EventApi
import app.event.refresh.ParticipantRepository
import app.event.refresh.SettingsRepository
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import di.SingletonComponentImpl
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.eventapp.EventApplication
import preferences.AppPreferences
import repository.EventRepository
import rest.RestClient

/** Fills the @Inject fields of [PushMessageService] from the app's component. */
object PushMessageService_MembersInjector {

    fun injectMembers(service: PushMessageService) {
        // Both casts throw ClassCastException if the application or its component has another
        // type.
        val appComponent = ((service.application as EventApplication).b() as SingletonComponentImpl).appComponent
        val restClient = appComponent.restClientProvider.get() as RestClient
        // This one database instance backs every DAO built below.
        val database = appComponent.databaseProvider.get() as EventDatabase
        service.dataStore = AppPreferences.defaultPreferences
        service.livePassingDao = TrackPointDao(database)
        service.eventRepository =
            app.event.refresh.EventRepository(restClient.create(EventApi::class.java), OverlayDao2(database))
        // This is a different EventRepository type from the one assigned just above.
        service.trackingRepository = appComponent.provider17.get() as EventRepository
        service.participantsRepository = ParticipantRepository(
            appComponent.participantApiProvider.get() as ParticipantApi,
            ParticipantDao(database),
            ParticipantSplitsDao(database),
            ParticipantMultiSportStatsDao(database),
            LivePassingDao(database),
        )
        service.settingsRepository = appComponent.provider63.get() as SettingsRepository
    }
}
