package app.startup

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Shows on the main screen whether GPS live tracking is running: the live tracking button is
 * marked active while it is; null counts as not running.
 */
class MainChangeCoroutine(
    private val activity: MainActivity,
    private val active: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.liveTrackingButton.isActivated = active == true
    }
}
