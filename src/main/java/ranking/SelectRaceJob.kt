package ranking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.ranking.RankingListViewModel
import preferences.AppPreferences

/**
 * The race picked on the ranking screen, run in its view model's scope: the race becomes the app's
 * selected race (-1, no race, clears it) and the screen shows its rankings. The continuation of
 * the launch is not used.
 */
class SelectRaceJob(
    private val viewModel: RankingListViewModel,
    private val raceId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences.setRaceSelection(raceId.takeIf { it != -1L })
        viewModel.loadRanking(raceId)
    }
}
