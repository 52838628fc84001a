/*
 * Decides which event the app starts for, loads its startup state, tracks app_open, keeps the
 * state as JSON and hands it to the callback. The event id is taken first from the deep link's
 * event_id query parameter, then from the event_id string extra. Either one is stored in
 * preferences, and otherwise whatever id preferences already hold is used. With no id at all, the
 * first event is loaded.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.startup2.StartupStateLoader
import preferences.AppPreferences
import nu.veldezo.event_core.data.model.StartupState

internal class DeepLinkStartupJob(
    private val viewModel: StartupViewModel,
    private val intent: Intent,
    private val callback: DeleteAdapter,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p: kotlinx.coroutines.CoroutineScope) = run()
    internal suspend fun run() {
        val startupStateLoader: StartupStateLoader = viewModel.cacheManager
        // A missing, non-numeric or -1 value counts as absent. For example, ?event_id=abc and
        // ?event_id=-1 both fall through to the extra.
        val data = intent.getParcelableExtra<Uri>("extra_deep_link")?.getQueryParameter("event_id")?.toLongOrNull()?.takeIf { it != -1L }
        if (data != null) {
            AppPreferences.setEventId(data)
        } else {
            // Without a deep link event, fall back to the plain event id extra
            val eventIdExtra = intent.getStringExtra("event_id")?.toLongOrNull()?.takeIf { it != -1L }
            if (eventIdExtra != null) {
                AppPreferences.setEventId(eventIdExtra)
            }
        }
        val eventId = AppPreferences.getEventId()
        val state = if (eventId != null) {
            startupStateLoader.loadStartupState(eventId)
        } else {
            startupStateLoader.loadFirstEvent()
        }
        // For any state other than EventApp, id and name are null, so app_open is tracked without
        // them and saveEventId is skipped.
        val eventApp = state as? StartupState.EventApp
        val event = eventApp?.event
        val id = event?.id
        val name = event?.name
        val appOpenEvent = AnalyticsEvent("app_open", AnalyticsParams(id, name))
        val transport = viewModel.analytics
        transport.sender.track(appOpenEvent)
        // The JSON copy under startup_state is written before the callback runs.
        val t = viewModel.moshi.adapter(StartupState::class.java).toJson(state)
        val savedStateHandle = viewModel.handle
        savedStateHandle.set("startup_state", t)
        callback.invoke(state)
        id?.let { viewModel.saveEventId(it) } // startup: the server learns the device's event
    }
}
