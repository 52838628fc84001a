// Stand-in for the shrunk Compose float spring spec (FloatSpringSpec) under the name the code calls:
// a critically damped spring (damping ratio 1, no bounce) of the given stiffness, which counts as
// settled once it stays within visibilityThreshold of the target.
package animation

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sqrt

class FloatSpring(stiffness: Float, private val visibilityThreshold: Float) : FloatAnimation {
    /** The natural frequency in radians per second, for a unit mass. */
    private val omega: Double = sqrt(stiffness.toDouble())

    // With displacement x0 = initial - target and velocity v0, a critically damped spring moves as
    // x(t) = (x0 + (v0 + omega * x0) * t) * e^(-omega * t), t in seconds.

    override fun valueAtNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        val displacement = displacementAt(seconds(playTimeNanos), (initialValue - targetValue).toDouble(), initialVelocity.toDouble())
        return (targetValue + displacement).toFloat()
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        val t = seconds(playTimeNanos)
        val x0 = (initialValue - targetValue).toDouble()
        val b = initialVelocity + omega * x0
        return ((b - omega * (x0 + b * t)) * exp(-omega * t)).toFloat()
    }

    /**
     * The time after which the value stays within the visibility threshold of the target. A spring
     * that starts at rest on its target takes no time.
     */
    override fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        val x0 = (initialValue - targetValue).toDouble()
        val v0 = initialVelocity.toDouble()
        val threshold = max(abs(visibilityThreshold.toDouble()), Double.MIN_VALUE)
        val b = v0 + omega * x0
        // The displacement has a single extremum, at 1 / omega - x0 / b. From there on it shrinks
        // towards 0 without changing sign, and before it the displacement is monotonic.
        val extremum = if (b != 0.0) max(0.0, 1.0 / omega - x0 / b) else 0.0
        var low: Double
        if (abs(displacementAt(extremum, x0, v0)) > threshold) {
            low = extremum
        } else if (abs(x0) > threshold) {
            // Before the extremum the displacement runs monotonically into the threshold band.
            low = 0.0
            var high = extremum
            repeat(64) {
                val mid = (low + high) / 2.0
                if (abs(displacementAt(mid, x0, v0)) > threshold) low = mid else high = mid
            }
            return nanos(high)
        } else {
            return 0L
        }
        var high = low + 1.0 / omega
        while (abs(displacementAt(high, x0, v0)) > threshold) {
            high += high - low
        }
        repeat(64) {
            val mid = (low + high) / 2.0
            if (abs(displacementAt(mid, x0, v0)) > threshold) low = mid else high = mid
        }
        return nanos(high)
    }

    /** A spring comes to rest, so it always ends with velocity 0. */
    override fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float = 0.0f

    private fun displacementAt(t: Double, x0: Double, v0: Double): Double =
        (x0 + (v0 + omega * x0) * t) * exp(-omega * t)

    private fun seconds(nanos: Long): Double = nanos / 1_000_000_000.0

    private fun nanos(seconds: Double): Long = (seconds * 1_000_000_000.0).toLong()
}
