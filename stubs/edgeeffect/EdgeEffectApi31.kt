// Stand-in for the shrunk AndroidX EdgeEffectCompat helper for API 31+: the stretch distance and a
// pull that reports how much of it was consumed.
package edgeeffect

import android.widget.EdgeEffect

object EdgeEffectApi31 {
    /** The current stretch of [effect], as a fraction of its size. */
    fun getDistance(effect: EdgeEffect): Float {
        return try {
            effect.distance
        } catch (e: Throwable) {
            // Some devices throw from the stretch API; they are treated as not stretched.
            0.0f
        }
    }

    /** Pulls [effect] and returns the part of [deltaDistance] that the stretch consumed. */
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            effect.onPullDistance(deltaDistance, displacement)
        } catch (e: Throwable) {
            // Falls back to a plain pull, which consumes nothing.
            effect.onPull(deltaDistance, displacement)
            0.0f
        }
    }
}
