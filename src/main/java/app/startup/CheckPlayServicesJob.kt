/*
 * Coroutine job that loads the profile through the view model's repository when b_2.C() returns
 * true and passes the result to CameraUpdates.valueOrNull, then drops it.
 */
package app.startup

import app.jalrinia.CameraUpdates
import com.google.common.util.concurrent.b_2

internal class CheckPlayServicesJob(
    private val viewModel: StartupViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Lets the job be launched directly as a coroutine block; the scope is ignored.
     */
    override suspend fun invoke(p: kotlinx.coroutines.CoroutineScope) = run()
    internal suspend fun run() {
        if (b_2.C()) {
            CameraUpdates.valueOrNull(this@CheckPlayServicesJob.viewModel.profileRepository.loadProfile())
        }
    }
}
