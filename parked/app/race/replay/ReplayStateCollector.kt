/*
 * Collects the view model's positions flow into a ReplayViewModelCollector of kind 0 for as long
 * as the flow runs.
 */
package app.race.replay

import kotlinx.coroutines.CoroutineScope

class ReplayStateCollector(private val viewModel: RaceReplayViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.positionsFlow.collect(ReplayViewModelCollector(viewModel, 0))
    }
}
