/*
 * Creates objects on demand for the full screen fragment: kind 0 a map lifecycle observer, any
 * other kind the passing adapter. The adapter reads viewLifecycleOwner, which throws before the
 * fragment's view exists. It also receives the selected participant, the compare data's
 * participants and start numbers, and a reference to the view model's distance and time
 * calculation.
 */
package replay.fullscreen

import app.race.list.ReplayPassingAdapter
import app.race.replay.MapLifecycleObserver
import compare.CompareViewModel
import mapsetup.MapSetupCallback
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

internal class ReplayProviderFactory(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> MapLifecycleObserver(fragment, true, MapSetupCallback(13))
        else -> fragment.run {
            val lifecycleOwner = viewLifecycleOwner
            val viewModel = replayViewModel
            val participants = (lapViewModel.value as CompareViewModel).replayData.participants
            val startNumbers = (lapViewModel.value as CompareViewModel).replayData.startNumbers as LinkedHashMap<Long, Int>
            ReplayPassingAdapter(
                lifecycleOwner,
                viewModel.participantId,
                participants,
                startNumbers,
                replayViewModel::calculateTraveledDistanceAndTime,
            )
        }
    }
}
