package app.weather

import kotlin.math.ceil

/**
 * b scales end by 1.6 and rounds up, so end 3 gives ceil(4.8) = 5 and end 0 gives ceil(1.6) = 2.
 */
class ChartExtraStoreTransformer : W9.u_2 {
    override fun a(
        value: Double,
        extraStore: ca.g_2
    ): Double = value

    // Leaves headroom above the upper value; falls back to 1 when it is zero
    override fun b(
        start: Double,
        end: Double,
        extraStore: ca.g_2
    ): Double = ceil((if (end == 0.0) 1.0 else end) * 1.6)

    override fun c(
        value: Double,
        extraStore: ca.g_2
    ): Double = value

    override fun d(
        start: Double,
        end: Double,
        extraStore: ca.g_2
    ): Double = B4.k_2.f(start, 0.0)
}
