/*
 * Animator listener whose kind picks the behaviour: the MapMarkerLayer constructor sets kind 0 and
 * the d_2/c_2 constructor sets kind 1. For kind 0, the end of each segment starts the next one by
 * building fresh MarkerAnimationData from the layer's current loops and passings and passing it to
 * moveMarker. For kind 1, start and repeat events update fields on the two objects.
 */
package app.map

import android.animation.Animator
import L4.t_2
import S2.c_2
import S2.d_2
import time.DateTimeUtils

class MarkerAnimationListener private constructor(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Animator.AnimatorListener {
    constructor(target: MapMarkerLayer, payload: MarkerAnimationData) : this(0, target, payload)

    constructor(payload: d_2, target: c_2) : this(1, target, payload)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val target = target as MapMarkerLayer
                val loops = target.loops
                val payload = payload as MarkerAnimationData

                val newPassing = payload.passing
                val selectedLoop = MapMarkerLayer.findLoop(loops, newPassing)

                val passings = target.passings

                // maxIndex caps the path at the last timing loop's index, or at the last passing
                // when there are no loops, and never beyond the last passing. With 10 passings and
                // a last loop at index 6, maxIndex is 6, so from 6 gives to 6 and the marker holds
                // its position.
                val lastLoopIndex = loops.lastOrNull()?.index ?: passings.lastIndex
                val maxIndex = minOf(lastLoopIndex, passings.lastIndex)

                // Indexes of the path segment to animate
                val from = payload.toIndex
                // payload.toIndex must be a valid index into passings, or the lookups below throw.
                val to = minOf(from + 1, maxIndex)

                val fromPassing = passings[from]
                val toPassing = passings[to]

                // Calculate the distance between both points
                val distanceBetween = t_2.d(fromPassing, toPassing) * 6371009.0

                // Calculate the time the segment takes
                val timeForSegment = distanceBetween / newPassing.speed * 1000.0

                val isWaitingAnimation = run {
                    val loopIndex = selectedLoop?.index ?: Int.MAX_VALUE
                    // A marker counts as waiting only once it has reached or passed the index of a
                    // selected start loop.
                    from >= loopIndex && selectedLoop != null && selectedLoop.isStart
                }
                target.moveMarker(
                    MarkerAnimationData(
                        marker = payload.marker,
                        accuracyLine = payload.accuracyLine,
                        passing = newPassing,
                        fromIndex = from,
                        toIndex = to,
                        fraction = 0f,
                        nextLoop = payload.nextLoop,
                        from = fromPassing,
                        to = toPassing,
                        start = DateTimeUtils.toEpochMillis(DateTimeUtils.now()),
                        timeForSegment = timeForSegment,
                        isWaiting = isWaitingAnimation,
                    )
                )
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> Unit
            else -> {
                val payload = payload as d_2
                val target = target as c_2
                payload.a(1.0f, target, true)

                target.k = target.e
                target.l = target.f
                target.m = target.g
                // The index passed to a wraps to 0 after the last entry of i. i must be non-empty,
                // or the modulo throws.
                target.a((target.j + 1) % target.i.size)

                // When f is set, it is cleared and the animator restarts with a 1332 ms duration.
                // Otherwise e counts one more repeat, which onAnimationStart resets to 0.
                if (payload.f) {
                    payload.f = false
                    animation.cancel()
                    animation.duration = 1332L
                    animation.start()
                    if (target.n) {
                        target.n = false
                    }
                } else {
                    payload.e += 1.0f
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Unit
            else -> {
                val payload = payload as d_2
                payload.e = 0.0f
            }
        }
    }

    private fun clearState(animation: Animator) {
    }

    private fun resetState(animation: Animator) {
    }

    private fun notifyProgress(animation: Animator) {
    }

    private fun notifyFinished(animation: Animator) {

    }

    private fun notifyStopped(animation: Animator) {

    }
}
