// Stand-in for the Facebook SDK's app-events logger, which is not on the class path: events are
// written to the device log and sent nowhere.
package events

import android.content.Context
import android.os.Bundle
import android.util.Log

class EventLoggerImpl(context: Context, private val applicationId: String?) {
    private val packageName: String = context.packageName

    /** Logs [eventName] with its [parameters] for this app and application id. */
    fun logEvent(parameters: Bundle?, eventName: String?) {
        val values = parameters?.keySet()?.sorted()?.joinToString { "$it=${parameters.get(it)}" } ?: ""
        Log.i("AppEvents", "$packageName ($applicationId): $eventName {$values}")
    }
}
