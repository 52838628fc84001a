// Stand-in for the shrunk Android fling spline (the OverScroller position curve) used by Compose's
// fling decay: distance and velocity coefficients at a fraction of the fling's duration.
package fling

object FlingSpline {
    private const val SAMPLES = 100
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f

    /** Distance fraction covered at time i / SAMPLES of the fling, for i in 0..SAMPLES. */
    private val positions: FloatArray = buildPositions()

    /**
     * The fling at [time] (0..1 of its duration): the fraction of the distance covered and the
     * velocity coefficient, which scaled by distance / duration gives the velocity. At 1 and after,
     * the whole distance is covered and the velocity is 0.
     */
    fun positionAt(time: Float): Position {
        val index = (SAMPLES * time).toInt()
        if (index < 0 || index >= SAMPLES) {
            return Position(if (index < 0) 0.0f else 1.0f, 0.0f)
        }
        val timeBefore = index.toFloat() / SAMPLES
        val timeAfter = (index + 1).toFloat() / SAMPLES
        val distanceBefore = positions[index]
        val distanceAfter = positions[index + 1]
        val velocityCoefficient = (distanceAfter - distanceBefore) / (timeAfter - timeBefore)
        return Position(distanceBefore + (time - timeBefore) * velocityCoefficient, velocityCoefficient)
    }

    /**
     * Samples the curve: for each time fraction it solves the Bezier-like time curve for its
     * parameter by bisection, then evaluates the position curve at that parameter.
     */
    private fun buildPositions(): FloatArray {
        val inflection = SplineDefaults.inflection
        val p1 = START_TENSION * inflection
        val p2 = 1.0f - END_TENSION * (1.0f - inflection)
        val result = FloatArray(SAMPLES + 1)
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coefficient: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coefficient = 3.0f * x * (1.0f - x)
                val tx = coefficient * ((1.0f - x) * p1 + x * p2) + x * x * x
                if (Math.abs(tx - alpha) < 1.0e-5f) {
                    break
                }
                if (tx > alpha) xMax = x else xMin = x
            }
            result[i] = coefficient * ((1.0f - x) * START_TENSION + x) + x * x * x
        }
        result[SAMPLES] = 1.0f
        return result
    }

    /** A point of the fling: [distanceCoefficient] of the distance covered, moving at [velocityCoefficient]. */
    data class Position(val distanceCoefficient: Float, val velocityCoefficient: Float)
}
