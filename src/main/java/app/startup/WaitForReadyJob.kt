/*
 * Runs the GPS live tracking repository's sync, suspending until it returns.
 */
package app.startup

internal class WaitForReadyJob(
    private val viewModel: StartupViewModel,
) {
    internal suspend fun run() {
        viewModel.gpsLiveTrackingRepository.sync()
    }
}
