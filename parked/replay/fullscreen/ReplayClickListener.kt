package replay.fullscreen

import android.view.View
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * Listens for click events on the controls of the full screen race replay.
 */
class ReplayClickListener(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Toggles the bottom sheet, changes the replay speed, or plays or pauses the replay,
     * sending the corresponding analytics event. Any other kind calls [RaceReplayFullScreenFragment.updateReplayDuration].
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.sheetViewModel.value as ReplayViewModel
                // 5 hides the bottom sheet, 3 expands it
                val state = if (fragment.bottomSheetBehavior.state != 5) 5 else 3
                // The new state goes through the shared view model instead of being set on the
                // behavior here.
                viewModel.stateFlow.update(null, state)
            }

            1 -> {
                // The analytics parameter carries the speed returned after the decrease.
                val speed = fragment.replayViewModel.decreaseSpeed()
                fragment.analytics.sender.send(AnalyticsEvent("race_replay_detail_click_speed_down", AnalyticsParams(speed)))
            }

            2 -> {
                // The event names the action being taken, so pause is sent while playing. A null
                // playingData counts as not playing.
                if (fragment.replayViewModel.playingData.value == true) {
                    fragment.analytics.sender.send(AnalyticsEvent("race_replay_detail_click_pause", AnalyticsParams()))
                } else {
                    fragment.analytics.sender.send(AnalyticsEvent("race_replay_detail_click_play", AnalyticsParams()))
                }
                fragment.replayViewModel.run {
                    if (playing.value) pauseReplay() else playReplay()
                }
            }

            3 -> {
                // The analytics parameter carries the speed returned after the increase.
                val speed = fragment.replayViewModel.increaseSpeed()
                fragment.analytics.sender.send(AnalyticsEvent("race_replay_detail_click_speed_up", AnalyticsParams(speed)))
            }

            else -> fragment.updateReplayDuration()
        }
    }
}
