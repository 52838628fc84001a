package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Applies the startup state to the main activity once [owner] has reached [state], so the
 * navigation graph is set on a started screen; a state found while the screen is stopped waits.
 */
class RepeatOnLifecycleCoroutine(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val activity: MainActivity,
    private val startupState: StartupState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.lifecycle.withStateAtLeast(state) {
            activity.handleStartupState(startupState)
        }
    }
}
