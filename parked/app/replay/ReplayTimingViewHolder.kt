/*
 * Binds one replay passing into a timing row. bindPassingTiming asks the holder's timingSource for
 * a distance value and a time to leader, then fills the label, progress and time views from them.
 * The label's string and arguments depend on the passing's timing loop type. The init block sets
 * up click handling and the progress color once, and recycle clears the image before the holder is
 * reused.
 */
package app.replay

import androidx.lifecycle.K_2
import app.feature.compose.RecyclableViewHolder
import app.util2.SportUiUtils.Companion.formatDistance
import ui.setViewClickListener
import databinding.ReplayTimingBinding
import event.state.EventState
import format.formatDuration
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType
import I2.y0_2 as BaseViewHolder
import replay.fullscreen.ReplayPassingFunction
import timeline.ProfileCallbacks
import app.coroutine2.q0_2
import v3.f_2

/**
 * The constructor wires clicks to the given callbacks, so they stay fixed for the holder's
 * lifetime.
 */
class ReplayTimingViewHolder(
    val binding: ReplayTimingBinding,
    val lifecycleOwner: K_2,
    val timingSource: ReplayPassingFunction,
    callbacks: ProfileCallbacks,
) : BaseViewHolder(binding.root), RecyclableViewHolder {
    var model : q0_2 ?= null

    /**
     * Drops the drawable so a reused row shows no image from its previous passing.
     */
    override fun recycle() {
        binding.image.let(f_2::c).a()
        binding.image.setImageDrawable(null)
    }

    init {
        setViewClickListener(callbacks)
        val accentColor = EventState.getAccentColor()
        // Set once at construction, not on each rebind.
        binding.progress.setFinishedStrokeColor(accentColor)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Suspend, so it can only be called from a coroutine; it writes to the given holder's
         * views and keeps no state of its own.
         */
        suspend fun bindPassingTiming(
            viewHolder: ReplayTimingViewHolder,
            passing : ReplayPassing,
            totalDistance : Double,
        ) {
            val thisTiming = viewHolder.timingSource.invoke(passing)
            // The first value feeds the label's distance and the progress fraction, and the second
            // feeds the time text.
            val (timing, timeToLeader) = thisTiming

            val binding = viewHolder.binding
            binding.apply {
                label.text = binding.root.context.run {
                    // Used as a value, so the when must cover every TimingLoopType.
                    when (passing.timingLoopType) {
                        // Formats the passing's own distance and the total distance with the same
                        // context.
                        TimingLoopType.SPLIT -> getString(
                            2132017574,
                            formatDistance(timing, this, false),
                            formatDistance(totalDistance, this, true, 0)
                        )

                        // Only the total distance is shown, so timing plays no part in the START
                        // label.
                        TimingLoopType.START -> getString(
                            2132017569,
                            formatDistance(totalDistance, this, true, 0)
                        )

                        // FINISH reuses the LOOP string and arguments.
                        TimingLoopType.FINISH -> getString(
                            2132017574,
                            formatDistance(timing, this, false),
                            formatDistance(totalDistance, this, true, 0)
                        )
                    }
                }
                // Fraction of total distance, e.g. 2.5 of 10.0 gives 0.25; a totalDistance of zero
                // gives NaN or Infinity.
                progress.setProgress((timing / totalDistance).toFloat())
                // Milliseconds are shown only for the finish passing.
                time.text = timeToLeader.formatDuration(
                    showHours = false,
                    showMillis = passing.timingLoopType == TimingLoopType.FINISH
                )
            }
        }
    }

}
