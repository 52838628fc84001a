/*
 * A single click listener for the replay screen's controls that picks its behaviour from the
 * action code it was built with. Code 0 calls o on the navigation controller. Code 1 sets the
 * replay time from the slider and navigates through HashUtils. Code 2 slows the replay and code 3
 * toggles play and pause. Any other code speeds it up. Each speed and play action logs an
 * analytics event.
 */
package app.race.replay

import android.view.View
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.util.HashUtils
import com.google.android.material.slider.Slider
import java.time.Duration
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

class ReplayClickListener(
    private val fragment: RaceReplayFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                0 -> {
                    navController.o()
                }

                1 -> {
                    // The slider's float value is truncated to whole seconds, so 12.9 gives 12.
                    val value = Duration.ofSeconds(
                        (binding.playerControls.timeSlider as Slider).value.toLong()
                    )
                    viewModel.setReplayTime(value)
                    HashUtils.navigate(2131361958, navController)
                }

                2 -> {
                    // The logged speed is the new speed after halving.
                    val speed = viewModel.decreaseSpeed()
                    analytics.tracker.log(
                        AnalyticsEvent("race_replay_click_speed_down", AnalyticsParams(speed))
                    )
                }

                3 -> {
                    // The event name comes from the LiveData, which is null until observed and
                    // then logs as play. The toggle below reads the StateFlow instead.
                    if (viewModel.isPlayingLiveData.value == true) {
                        analytics.tracker.log(AnalyticsEvent("race_replay_click_pause", AnalyticsParams()))
                    } else {
                        analytics.tracker.log(AnalyticsEvent("race_replay_click_play", AnalyticsParams()))
                    }
                    val replayViewModel = viewModel
                    if (replayViewModel.isPlaying.value) {
                        replayViewModel.pauseReplay()
                    } else {
                        replayViewModel.playReplay()
                    }
                }

                else -> {
                    // The logged speed is the new speed after doubling, capped at 256.
                    val speed = viewModel.increaseSpeed()
                    analytics.tracker.log(
                        AnalyticsEvent("race_replay_click_speed_up", AnalyticsParams(speed))
                    )
                }
            }
        }
    }
}
