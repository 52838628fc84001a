/*
 * Applies replay updates to a RaceReplayFragment, with the kind choosing the handler. The kinds
 * cover time text, play/pause state, speed buttons, toggling a participant's selection, map setup,
 * replay rendering, the participant list, total duration and slider position. Each kind casts the
 * value to its own type, so an observer must be registered with the kind that matches its source.
 * Kind 4 chains the others: once the map arrives it registers the marker observer and a kind 5
 * replay data observer, so rendering only starts after a map exists.
 */
package app.race.replay

import androidx.lifecycle.Observer
import format.formatDuration
import java.time.Duration
import markers.MarkerObserver
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import replaydata.ReplayData

class RaceReplayObserver(private val fragment: RaceReplayFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Duration
                fragment.binding.dashboard.currentTime.text = formatDuration(it)
            }

            1 -> {
                val it = value as Boolean
                val isRunning = it
                // A running state shows the first icon and label, and a stopped state shows the
                // second.
                val drawableRes = if (isRunning) 2131231554 else 2131231559
                val textRes = if (isRunning) 2132017576 else 2132017577
                fragment.binding.dashboard.playPause.setIconResource(drawableRes)
                fragment.binding.dashboard.playPause.setText(textRes)

                // The view model's playback is started or stopped to match the observed flag, not
                // directly by the button.
                if (isRunning) fragment.viewModel.startPlayback() else fragment.viewModel.stopPlayback()
            }

            2 -> {
                val it = value as Int
                val speed = it

                // Speed halves or doubles within 1 to 256. At speed 3 the down label shows 1
                // (integer 3/2) and the up label shows 6. At speed 1 the down button is disabled
                // and still shows 1; at 256 the up button is disabled and shows 256.
                fragment.binding.dashboard.speedDown.text = fragment.getString(2132018185, maxOf(1, speed / 2).toString())
                fragment.binding.dashboard.speedDown.isEnabled = speed > 1
                fragment.binding.dashboard.speedDown.alpha = if (fragment.binding.dashboard.speedDown.isEnabled) 1f else 0.5f
                fragment.binding.dashboard.speedUp.text = fragment.getString(2132018185, minOf(256, speed * 2).toString())
                fragment.binding.dashboard.speedUp.isEnabled = speed < 256
                fragment.binding.dashboard.speedUp.alpha = if (fragment.binding.dashboard.speedUp.isEnabled) 1f else 0.5f
            }

            3 -> {
                val it = value as Participant
                val viewModel = fragment.viewModel

                // Toggles the tapped participant's ID. The copy through a set keeps the IDs unique
                // and keeps insertion order, with new IDs added last.
                val newSet = if (viewModel.selectedParticipantIds.value.contains(it.id)) {
                    viewModel.selectedParticipantIds.value.toMutableSet().apply {
                        remove(it.id)
                    }.toList()
                } else {
                    viewModel.selectedParticipantIds.value.toMutableSet().apply {
                        add(it.id)
                    }.toList()
                }
                viewModel.selectedParticipantIds.value = newSet
                // Seeks again to the current second, so the position stays the same while the
                // selection changes.
                viewModel.seekTo(Duration.ofSeconds(viewModel.currentSecond.value.toLong()))
            }

            4 -> {
                val it = value as A7.e_2
                yi.a_2.a.b("REPLAY || Map initialized")
                // Both observers are tied to the view lifecycle owner, so they stop with the view.
                // The map value goes to MarkerObserver of kind 1.
                fragment.viewModel.markerUpdates.observe(fragment.viewLifecycleOwner, MarkerObserver(fragment, 1, it))
                fragment.viewModel.replayData.observe(fragment.viewLifecycleOwner, Observer(RaceReplayObserver(fragment, 5)))
            }

            5 -> {
                val it = value as ReplayData

                yi.a_2.a.b("REPLAY || ReplayData observer called")
                val context = fragment.binding.root.context
                val compareState = fragment.compareViewModel.value.state
                // The compare view model's index and itemsById are read once, when the replay data
                // arrives.
                fragment.viewModel.renderReplay(
                    context,
                    it,
                    fragment.viewModel.markerCache,
                    compareState.index,
                    compareState.itemsById
                )
            }

            6 -> {
                val it = value as List<Participant>

                yi.a_2.a.b("REPLAY || SelectableParticipants observer called")
                // The adapter gets a fresh copy of the list on every update.
                fragment.adapter.value.q(buildList {
                    addAll(it)
                })
            }

            7 -> {
                val it = value as Duration
                val duration = it

                // The slider maximum is the duration in whole seconds, with at least 1: 90.5 s
                // gives 90 and 0 s gives 1.
                fragment.binding.dashboard.slider.valueTo = maxOf(1L, it.toSeconds()).toFloat()

                // A current second beyond the new duration seeks to the end. A missing current
                // second counts as 0.
                if ((fragment.viewModel.currentSecondLiveData.value ?: 0).toLong() > it.toSeconds()) {
                    fragment.viewModel.seekTo(it)
                }

                fragment.binding.dashboard.startTime.text = formatDuration(Duration.ZERO)
                fragment.binding.dashboard.endTime.text = formatDuration(duration)
            }

            else -> {
                val it = value as Int
                val value = it

                // Clamped to valueTo so the slider never gets a value past its maximum: second 120
                // with a maximum of 90 sets 90.
                fragment.binding.dashboard.slider.value = minOf(fragment.binding.dashboard.slider.valueTo, value.toFloat())
            }
        }
    }
}
