package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.event.GpsStatusMonitor

/**
 * A broadcast receiver that hands each broadcast to its [target]; [kind] picks what the target
 * does with it.
 */
class DelegatingReceiver(
    private val kind: Int,
    private val target: Any,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Location mode changed: the monitor reads the GPS provider state again.
            8 -> (target as GpsStatusMonitor).checkGpsEnabled(context)
        }
    }
}
