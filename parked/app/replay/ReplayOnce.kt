/*
 * Pushes one passing's timing into the view holder a single time, with no repeat.
 */
package app.replay

import nu.veldezo.event_core.data.model.ReplayPassing

suspend fun replayOnce(
    viewHolder: ReplayTimingViewHolder,
    passing: ReplayPassing,
    distance: Double
) {
    ReplayTimingViewHolder.bindPassingTiming(viewHolder,passing,distance)
}
