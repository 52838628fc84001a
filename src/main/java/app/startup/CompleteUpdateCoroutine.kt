/*
 * Waits five seconds in the calling coroutine and then asks the activity's app update manager to
 * install an update that has already been downloaded.
 */
package app.startup

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.main.MainActivity

class CompleteUpdateCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Give the downloaded update a moment before installing it
        delay(5.toDuration(DurationUnit.SECONDS))
        // This runs only after the full delay, because delay is cancellable and cancelling the
        // launching scope during the wait skips the install.
        activity.appUpdateManager.completeUpdate()
    }
}
