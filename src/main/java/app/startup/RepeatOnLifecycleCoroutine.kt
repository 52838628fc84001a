package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * The launch block that applies the startup state: [LifecycleStartupJob] hands it to the main
 * activity once [owner] has reached [state].
 */
class RepeatOnLifecycleCoroutine(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val activity: MainActivity,
    private val startupState: StartupState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleStartupJob(owner, state, activity, startupState).run()
    }
}
