package app.startup

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * The launch block run when GPS live tracking turns on or off: [GpsTrackingToggleJob] starts or
 * stops the tracking service once the main screen is resumed; null counts as off.
 */
class MainChangeCoroutine(
    private val activity: MainActivity,
    private val active: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GpsTrackingToggleJob(activity, active == true).run()
    }
}
