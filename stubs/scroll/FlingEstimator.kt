// Stand-in for the shrunk Compose fling calculator contract: how far and how long a fling started
// at a velocity goes.
package scroll

interface FlingEstimator {
    /** The fling that [velocity] (units per second) starts. */
    fun estimate(velocity: Float): Estimate

    /** A fling: its start velocity, the distance it covers (never negative) and its duration in ms. */
    data class Estimate(val initialVelocity: Float, val distance: Float, val duration: Long)
}
