// Stand-in for the shrunk Compose fling calculator (FlingCalculator) under the name the code calls:
// the Android OverScroller fling physics for a friction and a physical deceleration coefficient.
package physics

import fling.SplineDefaults
import scroll.FlingEstimator
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/** [variant] is the shrunk constructor tag; 0 is the only one in use and sets nothing. */
class FlingConfig(@Suppress("UNUSED_PARAMETER") variant: Int) : FlingEstimator {
    /** The scroll friction, e.g. ViewConfiguration.getScrollFriction(). */
    @JvmField
    var friction: Float = 0.0f

    /** Gravity scaled to pixels for the screen density. */
    @JvmField
    var physicalCoefficient: Float = 0.0f

    override fun estimate(velocity: Float): FlingEstimator.Estimate {
        val deceleration = ln((SplineDefaults.inflection * abs(velocity) / (friction * physicalCoefficient)).toDouble())
        val rateMinusOne = DECELERATION_RATE - 1.0
        // With no velocity the logarithm is -infinity and both duration and distance are 0.
        val duration = (1000.0 * exp(deceleration / rateMinusOne)).toLong()
        val distance = (friction * physicalCoefficient * exp(DECELERATION_RATE / rateMinusOne * deceleration)).toFloat()
        return FlingEstimator.Estimate(velocity, distance, duration)
    }

    private companion object {
        /** ln(0.78) / ln(0.9), the OverScroller deceleration rate. */
        val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)
    }
}
