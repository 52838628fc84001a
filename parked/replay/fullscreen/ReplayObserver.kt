/*
 * Drives the full screen replay screen from view model values, with the kind chosen at
 * construction deciding what a value means. Kind 0 receives the map and registers the remaining
 * observers against the view lifecycle owner; one of them is another instance of this class with
 * kind 1, which forwards participant state to the view model. Kinds 2 to 8 cast their value to a
 * fixed type (sheet state, total duration, position seconds, current time, passings with progress,
 * playing flag, speed) and update the bottom sheet, slider, labels, passing adapter and buttons.
 * Any other kind handles back presses, and a value of the wrong type fails with a cast exception.
 */
package replay.fullscreen

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.race.list.ReplayPassingAdapter
import bindings.ReplayControlsBinding
import colorattrs.ColorAttributes
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import compare.CompareViewModel
import durationformat.formatDuration
import layoutlisteners.LayoutChangeHandler
import maps.ReplayMap
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import observeradapters.FunctionObserver
import participants.ParticipantsState
import raceobservers.RaceObserver
import themecolors.ThemeColors
import java.time.Duration

internal class ReplayObserver(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 sets up the map and its observers; the other kinds update the bottom sheet,
     * the replay controls, the passings and the back press handling.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val map = obj as ReplayMap
                val mapContainer: View = fragment.binding.mapContainer

                // A container that already has a valid layout is measured at once; otherwise the
                // offset is computed later by the layout change handler, so the map offset does
                // not use a height taken before the first layout.
                if (mapContainer.isLaidOut && !mapContainer.isLayoutRequested) {
                    RaceReplayFullScreenFragment.updateMapOffset(
                        fragment,
                        mapContainer.measuredHeight,
                        (fragment.binding.controls.container as LinearLayout).y,
                    )
                } else {
                    mapContainer.addOnLayoutChangeListener(LayoutChangeHandler(2, fragment))
                }

                fragment.replayViewModel.raceStateFlow.observe(fragment.viewLifecycleOwner, RaceObserver(fragment, 2, map))
                fragment.replayViewModel.participantsFlow.observe(fragment.viewLifecycleOwner, FunctionObserver(ReplayObserver(fragment, 1), 15))
                // Constructor order picks the kind: the passing flow feeds the kind 0 marker focus
                // with participant ids, and the speed flow feeds the kind 1 click toggle.
                fragment.replayViewModel.passingFlow.observe(fragment.viewLifecycleOwner, FunctionObserver(ReplayMarkerObserver(fragment, map), 15))
                fragment.replayViewModel.speedFlow.observe(fragment.viewLifecycleOwner, FunctionObserver(ReplayMarkerObserver(map, fragment), 15))
            }

            1 -> {
                val state = obj as ParticipantsState
                val viewModel = fragment.replayViewModel
                val context = fragment.binding.root.context
                val participantId = fragment.replayViewModel.participantId
                val participants = (fragment.lapViewModel.value as CompareViewModel).replayData.participants
                val startNumbers = (fragment.lapViewModel.value as CompareViewModel).replayData.startNumbers as LinkedHashMap<Long, Int>
                viewModel.updateParticipants(context, state, participantId, participants, startNumbers)
            }

            2 -> {
                val state = obj as Int
                fragment.bottomSheetBehavior.state = state
                val toggleButton = fragment.binding.sheetToggleButton
                val accent = ThemeColors.getColorStateList(toggleButton.context, 2130968891, ColorStateList.valueOf(-16711936))
                val surface = ColorStateList.valueOf(ColorAttributes.color(toggleButton.context, 2130968681))
                // 5 means the bottom sheet is hidden
                toggleButton.imageTintList = if (state == 5) surface else accent
                // The two tints swap: a hidden sheet gets the accent background with a surface
                // icon, and any other state gets the surface background with an accent icon.
                toggleButton.backgroundTintList = if (state != 5) surface else accent
            }

            3 -> {
                val duration = obj as Duration
                ((fragment.binding.controls.content as ReplayControlsBinding).slider as Slider).valueTo = duration.toSeconds().toFloat()
                // The slider maximum is set to the duration in whole seconds first. If the stored
                // position lies past that end, the replay time is moved to the duration: a
                // position of 130 with a two minute duration seeks to 120 s. A null position
                // counts as 0 and never seeks.
                val position = fragment.replayViewModel.positionSeconds.value as Int?
                if ((position ?: 0) > duration.toSeconds()) {
                    fragment.replayViewModel.setReplayTime(duration)
                }
                val controls = fragment.binding.controls.content as ReplayControlsBinding
                (controls.startTime as TextView).text = formatDuration(Duration.ZERO)
                val total = formatDuration(duration)
                controls.totalTime.text = total
            }

            4 -> {
                val seconds = obj as Int
                val slider = (fragment.binding.controls.content as ReplayControlsBinding).slider as Slider
                // Clamped to valueTo because Slider treats a value above its range as invalid; 150
                // seconds with valueTo 120 sets 120.
                slider.value = Math.min(slider.valueTo, seconds.toFloat())
            }

            5 -> {
                val duration = obj as Duration
                val currentTime = (fragment.binding.controls.content as ReplayControlsBinding).currentTime
                currentTime.text = formatDuration(duration)
            }

            6 -> {
                val update = obj as Pair<*, *>
                val adapterLazy = fragment.passingAdapter
                val adapter = adapterLazy.value as ReplayPassingAdapter
                val items = update.first as List<*>
                val progress = (update.second as Number).toDouble()
                // Progress is assigned before submitItems, so items bound during that call can
                // already see the new value.
                adapter.progress = progress
                adapter.submitItems(items)
                // When not playing, whether the flag is false or null, every adapter job is
                // cancelled and the list is emptied, so the next pause starts from no jobs.
                if (fragment.replayViewModel.playingData.value != true) {
                    val jobs = (adapterLazy.value as ReplayPassingAdapter).jobs
                    for (job in jobs) {
                        job.cancel(null)
                    }
                    jobs.clear()
                }
            }

            7 -> {
                val playing = obj as Boolean
                val playButton = (fragment.binding.controls.content as ReplayControlsBinding).playButton as MaterialButton
                playButton.setIconResource(if (playing) 2131231554 else 2131231559)
                playButton.setText(if (playing) 2132017576 else 2132017577)
                if (playing) {
                    fragment.replayViewModel.onPlaybackStarted()
                } else {
                    fragment.replayViewModel.onPlaybackStopped()
                }
            }

            8 -> {
                val speed = obj as Int
                val controls = fragment.binding.controls.content as ReplayControlsBinding
                val speedDownButton = controls.speedDownButton as MaterialButton
                // Labels show half and double the speed, bounded to 1 and 256. Speed 4 shows 2 and
                // 8; speed 3 shows 1 and 6; at speed 1 the down button is disabled at half alpha,
                // and at 256 the up label stays 256 (min of 256 and 512) and is disabled.
                speedDownButton.text = fragment.getString(2132018185, Math.max(1, speed / 2).toString())
                speedDownButton.isEnabled = speed > 1
                speedDownButton.alpha = if (speedDownButton.isEnabled) 1.0f else 0.5f
                val speedUpText = fragment.getString(2132018185, Math.min(256, speed * 2).toString())
                val speedUpButton = controls.speedUpButton as MaterialButton
                speedUpButton.text = speedUpText
                speedUpButton.isEnabled = speed < 256
                speedUpButton.alpha = if (speedUpButton.isEnabled) 1.0f else 0.5f
            }

            else -> {
                // Back press: hide the bottom sheet first, otherwise hand over to the fragment
                if (fragment.bottomSheetBehavior.state != 5) {
                    // The hide goes through the sheet view model's stateFlow, the same path the
                    // toggle click uses, rather than setting bottomSheetBehavior directly.
                    val viewModel = fragment.sheetViewModel.value as ReplayViewModel
                    viewModel.stateFlow.update(null, 5)
                } else {
                    fragment.updateReplayDuration()
                }
            }
        }
    }
}
