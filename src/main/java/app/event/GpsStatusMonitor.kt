/*
 * Tracks whether the GPS location provider is on. At construction it registers gpsReceiver for
 * location mode changes and hands the current state to gpsEnabled. checkGpsEnabled reads
 * LocationManager and hands each result to gpsEnabled as well.
 */
package app.event

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.Y_2
import receiver.DelegatingReceiver

class GpsStatusMonitor(
    val context: Context,
) {
    val gpsEnabled = Y_2<Boolean>()
    var gpsReceiver: DelegatingReceiver = DelegatingReceiver(8, this)

    /**
     * Runs after both properties above are initialized, which the registration and the gpsEnabled
     * call rely on.
     */
    init {
        context.registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
        gpsEnabled.l(checkGpsEnabled(context))
    }

    fun checkGpsEnabled(context: Context): Boolean =
        context.getSystemService(Context.LOCATION_SERVICE)
            .let { it as LocationManager }
            .isProviderEnabled(LocationManager.GPS_PROVIDER).also {
                gpsEnabled.l(it)
            }
}
