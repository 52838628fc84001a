package app.data.repository

import app.event.refresh.SettingsRepository
import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.EventSettings

/**
 * Sends [settings] (one setting and its value) through [repository] and returns the event settings
 * as stored; the continuation of the call is not used.
 */
@Suppress("UNUSED_PARAMETER")
class UpdateEventSettingsCall(
    private val repository: SettingsRepository,
    private val settings: Map<String, Boolean>,
    continuation: Continuation<*>?,
) : suspend () -> EventSettings {
    override suspend fun invoke(): EventSettings = repository.updateSingleSetting(settings)
}
