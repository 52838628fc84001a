/*
 * Passes a startup state to MainActivity.handleStartupState once the given owner's lifecycle
 * reaches at least targetState. The owner may differ from the activity, and only the owner's
 * lifecycle is watched.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

internal class LifecycleStartupJob(
    private val owner: LifecycleOwner,
    private val targetState: Lifecycle.State,
    private val activity: MainActivity,
    private val startupState: StartupState,
) {
    internal suspend fun run() {
        val lifecycle = owner.lifecycle
        // Runs right away when the state is already reached, otherwise waits for it
        lifecycle.withStateAtLeast(targetState) {
            activity.handleStartupState(startupState)
        }
    }
}
