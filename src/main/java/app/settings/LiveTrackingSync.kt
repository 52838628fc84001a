/*
 * Coroutine job that saves the live_tracking_updates switch, with isLoading given true before the
 * work and false after it. Without a stored unique_identifier, the value is nested under
 * event_settings and sent through profileRepository, but only when b_2.C() is true. Otherwise a
 * flat map goes to settingsRepository through UpdateEventSettingsCall inside
 * ApiResults.safeApiCall.
 */
package app.settings

import app.data.ApiResults
import app.data.repository.UpdateEventSettingsCall
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LiveTrackingSync(private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.isLoading.l(true)
    val preferences = b_2.b ?: throw UninitializedPropertyAccessException(
        "lateinit property shouldBackupPreferences has not been initialized"
    )
    // Without a stored identifier the setting is saved through the profile
    if (preferences.getString("unique_identifier", null) == null) {
      // When this is false nothing is sent, yet the 200 ms delay and the closing isLoading call
      // still run.
      if (b_2.C()) {
          val eventSettings = LinkedHashMap<String, Boolean>()
          eventSettings["live_tracking_updates"] = enabled
          SettingsViewModel.handleResult(viewModel, viewModel.profileRepository.updateEventSettings(mapOf<String, Any>(
              Pair<String, Map<String, Boolean>>("event_settings", eventSettings)
          )))
      }
    } else {
        SettingsViewModel.handleResult(
            viewModel,
            ApiResults.safeApiCall(
                UpdateEventSettingsCall(
                    viewModel.settingsRepository,
                    mapOf<String, Boolean>(
                        Pair<String, Boolean>("live_tracking_updates", enabled)
                    ),
                    null
                )
            )
        )
    }
    delay(200)
    viewModel.isLoading.l(false)
  }

}
