/*
 * Handles a dialog button press on the tracking map, with the action chosen by the id fixed at
 * construction. The pressed button index is ignored. The actions either request location
 * permission, open system settings, stop or restart tracking, or snooze the GPS prompt.
 */
package app.tracking

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.feature.compose.MultiLambda as IndexedAction
import app.dispatch.AnalyticsEvent
import app.prefs.PreferenceWriter
import preferences.AppPreferences
import app.datetime.DateTimeUtils
import app.tracking.StopGpsTrackingCoroutine as MapActionCoroutine
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapClickListener(
    val fragment: TrackingMapFragment,
    val id: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                // The permission request is launched only when the check fails; if permission is
                // already held, nothing happens.
                if (!fragment.checkHasLocationPermission(true)) {
                    fragment.rationalePermissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                }
            }
            1 -> {
                // Suppress the GPS popup for the next two hours
                val time = ZonedDateTime.now().plusMinutes(120L)
                val editor = AppPreferences.defaultPreferences.edit()
                // The snooze deadline is stored as epoch milliseconds in the default preferences
                // and committed asynchronously by apply.
                PreferenceWriter.put(editor, Pair("disabled_gps_popup_time", DateTimeUtils.toMillis(time)))
                editor.apply()
                // With GPS off, the user is sent to the location settings. Otherwise updates are
                // requested, with a reference to the fragment's removeLocationUpdates as the
                // callback.
                if (!fragment.gpsStatusMonitor.checkGpsEnabled(fragment.requireContext())) {
                    fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                } else {
                    fragment.mapViewModel.requestLocationUpdates(fragment::removeLocationUpdates)
                }
            }
            2 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // A package URI for this app, so the settings screen opens on its details page.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null))
                fragment.startActivity(intent)
            }
            3 -> {
                val viewModel = fragment.mapViewModel
                val action = IndexedAction(28)
                // Runs in the view model's scope, so the work continues after the dialog closes.
                viewModel.viewModelScope.launch(block = MapActionCoroutine(viewModel, action))
            }
            4 -> {
                fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
            else -> {
                val analytics = fragment.analytics
                // The else branch covers every id other than 0 to 4. It logs the restart click
                // before rechecking permission with a task that restarts tracking.
                analytics.sender.track(AnalyticsEvent("live_tracking_click_gps_restart", AnalyticsParams(null, 3)))
                fragment.checkLocationPermission(true, TrackingLocationTask(fragment, true))
            }
        }
    }
}
