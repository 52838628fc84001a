/*
 * Passes true to loadingMutable through l, refreshes splits for the given id and passes the
 * outcome to handleResult, then passes false.
 */
package app.race.ui

import androidx.lifecycle.l
import app.util.handleResult

class SyncSplitsCoroutine(
    private val viewModel: RaceViewModel,
    private val participantId: Long,
) {

    suspend fun run() {
        viewModel.loadingMutable.l(true)
        viewModel.raceRepository.refreshSplits(participantId).handleResult()
        viewModel.loadingMutable.l(false)
    }
}
