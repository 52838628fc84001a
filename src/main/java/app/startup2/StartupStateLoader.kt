/*
 * Decides the app's startup state either from a given event id or from the first listed event.
 * loadStartupState prefers the remote event over the stored copy, selects it in EventSession and
 * returns EventApp. If no event remains, it clears the saved selected id, runs an overlay DAO load
 * and returns the ready state. loadFirstEvent accepts only page 1 of the paged event list.
 */
package app.startup2

import A0.n_2
import J2.D_2
import J2.f_2
import app.bridge.TimelineRepository
import app.jalrinia.CameraUpdates
import app.data.db2.RelationLoaderLambda
import app.event.refresh.EventLoadContinuation
import app.event.refresh.EventRepository
import app.event.refresh.PagedSyncCoroutine
import app.event.ui.ReadyStartupState
import app.prefs.AppPreferences
import app.session.EventSession
import kotlin.coroutines.coroutineContext
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.shared.data.model.PagedCollection
import app.coroutine2.y_2

class StartupStateLoader(
    private val eventRepository: EventRepository,
    private val eventConfigBridge: TimelineRepository,
) {
    suspend fun loadStartupState(eventId: Long): StartupState {
        val apiResponse = y_2.L(3000L) {
            CameraUpdates.apiCall(EventLoadContinuation(eventRepository, eventId, null))
        }
        var event = eventRepository.fetchEvent(eventId)

        // The remote copy wins; a 404 drops the locally stored event.
        when {
            // A null response leaves the locally fetched event in place.
            apiResponse == null -> {

            }
            apiResponse.data != null -> {
                event = apiResponse.data
            }
            // Only a 404 on a stored event clears it; other errors keep the local copy.
            event != null && apiResponse.error?.code == 404 -> {
                event = null
            }
        }

        if (event != null) {
            EventSession.selectEvent(event)
            return StartupState.EventApp(event)
        }

        // No event remains, so the saved selection is cleared before falling back.
        AppPreferences.setSelectedEventId(null)

        // Runs the DAO call directly inside an open transaction, otherwise on the database's context.
        val dao = eventRepository.overlayDao
        val overlayCall = RelationLoaderLambda(0, eventId, dao)
        val db = dao.database
        if (db.isOpen && db.inTransaction()) {
            overlayCall.call()
        } else {
            y_2.K(n_2.w(coroutineContext, D_2.a, db), f_2(overlayCall, null))
        }

        return ReadyStartupState.INSTANCE
    }

    suspend fun loadFirstEvent(): StartupState {
        val page: PagedCollection<Event>? = y_2.L(3000L) {
            CameraUpdates.unwrapResponse(
                CameraUpdates.apiCall(PagedSyncCoroutine(eventRepository, null)),
            )
        }

        return when {
            page == null -> ReadyStartupState.INSTANCE
            // A page numbered other than 1, or a page with no pagination, yields the ready state;
            // an empty first page does too.
            page.pagination?.page != 1 -> ReadyStartupState.INSTANCE
            else -> page.items.firstOrNull()?.let { EventSession.selectEvent(it); StartupState.EventApp(it) }
                ?: ReadyStartupState.INSTANCE
        }
    }
}
