/*
 * Does arithmetic on durations packed into a Long as value shl 1 plus a unit bit. plus keeps a sum
 * in nanoseconds while it fits within ±MAX_NANOS and otherwise stores whole milliseconds clamped
 * to ±MAX_MILLIS, the magnitude INFINITE and NEG_INFINITE are built from, so huge sums end up at
 * those sentinels. Mixed-unit sums go through addMillisAndNanos, and toLongIn decodes a value into
 * any DurationUnit.
 */
package app.timeutil

import support.DurationMath
import support.UnitConversion

import kotlin.time.DurationUnit

/**
 * Operations on durations encoded as a Long: the lowest bit tells the unit
 * (0 = nanoseconds, 1 = milliseconds), the remaining bits hold the value.
 */
object DurationOps {
    const val ZERO = 0

    private const val NANOS_IN_MILLIS = 1_000_000L
    /**
     * Equals MAX_NANOS_IN_MILLIS × 1_000_000 + 999_999, so any millisecond count within
     * MAX_NANOS_IN_MILLIS converts to nanoseconds without passing this bound.
     */
    private const val MAX_NANOS = 4611686018426999999L
    /**
     * 2^62 − 1, the largest payload whose shl 1 still fits in a Long.
     */
    private const val MAX_MILLIS = 4611686018427387903L
    private const val MAX_NANOS_IN_MILLIS = 4611686018426L

    @JvmField
    val INFINITE: Long = DurationMath.durationOfMillis(4611686018427387903L)

    @JvmField
    val NEG_INFINITE: Long = DurationMath.durationOfMillis(-4611686018427387903L)

    @JvmStatic
    fun plus(duration1: Long, duration2: Long): Long {
        when {
            isInfinite(duration1) -> {
                // A negative xor means the sign bits differ, so INFINITE plus NEG_INFINITE throws
                // while INFINITE plus INFINITE, or plus any finite value, returns INFINITE.
                if (isInfinite(duration2) && (duration1 xor duration2) < 0) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                } else {
                    return duration1
                }
            }

            isInfinite(duration2) -> return duration2
            (duration1.toInt() and 1) == (duration2.toInt() and 1) -> {
                // Arithmetic shr 1 drops the unit bit and keeps the sign; e.g. encoded 10 (5 ns)
                // and 14 (7 ns) give 12, stored as 24.
                val result = (duration1 shr 1) + (duration2 shr 1)

                if ((duration1.toInt() and 1) == 0) {
                    // both values are nanoseconds
                    return if (result in -MAX_NANOS..MAX_NANOS) {
                        result shl 1
                    } else {
                        // Division truncates, so the sub-millisecond part of an overflowing
                        // nanosecond sum is lost.
                        DurationMath.durationOfMillis(result / NANOS_IN_MILLIS)
                    }
                } else {
                    // both values are milliseconds
                    return if (result in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                        (result * NANOS_IN_MILLIS) shl 1
                    } else {
                        DurationMath.durationOfMillis(DurationMath.coerceIn(result, -MAX_MILLIS, MAX_MILLIS))
                    }
                }
            }

            (duration1.toInt() and 1) == 1 -> {
                return addMillisAndNanos(duration1 shr 1, duration2 shr 1)
            }

            else -> {
                return addMillisAndNanos(duration2 shr 1, duration1 shr 1)
            }
        }
    }

    @JvmStatic
    fun addMillisAndNanos(millis: Long, nanos: Long): Long {
        // Division truncates toward zero, so the remainder keeps the sign of nanos: −2_500_000 ns
        // gives −2 ms and −500_000 ns.
        val millisFromNanos = nanos / NANOS_IN_MILLIS
        val totalMillis = millis + millisFromNanos
        if (totalMillis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
            // the remaining nanos are below 10^6, so adding them can't overflow Long
            val remainingNanos = nanos - millisFromNanos * NANOS_IN_MILLIS
            return (totalMillis * NANOS_IN_MILLIS + remainingNanos) shl 1
        }
        return DurationMath.durationOfMillis(DurationMath.coerceIn(totalMillis, -MAX_MILLIS, MAX_MILLIS))
    }

    @JvmStatic
    fun isInfinite(duration: Long): Boolean = duration == INFINITE || duration == NEG_INFINITE


    @JvmStatic
    fun toLongIn(duration: Long, unit: DurationUnit): Long{

        return when(duration){
            INFINITE -> Long.MAX_VALUE
            NEG_INFINITE -> Long.MIN_VALUE
            else -> UnitConversion.convertDurationUnit(
                duration shr 1,
                if((duration.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                unit
            )
        }
    }
}
