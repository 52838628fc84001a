/*
 * Orders time marks by their raw Long readings: compareTo builds this minus other as an encoded
 * duration in the DurationOps format and returns its sign. Readings of Long.MIN_VALUE or
 * Long.MAX_VALUE count as saturated, so a difference involving one becomes an infinite duration,
 * and a nanosecond difference that overflows Long is rebuilt from a whole-millisecond part and a
 * remainder. equals and hashCode use the reading alone.
 */
package app.timeutil

import support.DurationMath
import support.UnitConversion

import timing.SaturatedMath

import kotlin.time.DurationUnit

class ValueTimeMark(@JvmField val reading: Long): CancellableJob, Comparable<ValueTimeMark>{
    override fun compareTo(other: ValueTimeMark): Int {
        val unit = DurationUnit.NANOSECONDS

        val otherValue = other.reading
        val thisValue = this.reading

        // difference between the two readings as an encoded duration
        val difference: Long
        // x − 1 is Long.MAX_VALUE − 1 or Long.MAX_VALUE only for x = Long.MAX_VALUE or, by
        // wrap-around, x = Long.MIN_VALUE.
        if (((otherValue - 1L) or 1L) == Long.MAX_VALUE) {
            // the other reading is saturated (Long.MIN_VALUE or Long.MAX_VALUE)
            if (thisValue == otherValue) {
                difference = 0L
            } else {
                val infinity = SaturatedMath.infinityOfSign(otherValue)
                // Negates the infinity: the payload is negated and the unit bit put back, so the
                // difference has the opposite sign of infinityOfSign(otherValue).
                difference = ((-(infinity shr 1)) shl 1) + (infinity.toInt() and 1)
            }
        } else if (((thisValue - 1L) or 1L) == Long.MAX_VALUE) {
            difference = SaturatedMath.infinityOfSign(thisValue)
        } else {
            val result = thisValue - otherValue
            if (((result xor otherValue).inv() and (result xor thisValue)) < 0L) {
                // the subtraction overflowed
                val millisUnit = DurationUnit.MILLISECONDS
                if (unit < millisUnit) {
                    // compute the difference in two parts: whole milliseconds and the rest
                    val unitsInMilli = UnitConversion.convertDurationUnit(1L, millisUnit, unit)
                    // Each reading is split into whole milliseconds and a remainder, so both
                    // subtractions stay within Long before plus recombines them.
                    val wholeMillis = thisValue / unitsInMilli - otherValue / unitsInMilli
                    val remainder = thisValue % unitsInMilli - otherValue % unitsInMilli
                    difference = DurationOps.plus(
                        DurationMath.toDuration(wholeMillis, millisUnit),
                        DurationMath.toDuration(remainder, unit)
                    )
                } else {
                    val infinity = SaturatedMath.infinityOfSign(result)
                    difference = ((-(infinity shr 1)) shl 1) + (infinity.toInt() and 1)
                }
            } else {
                difference = DurationMath.toDuration(result, unit)
            }
        }

        // A non-negative millisecond-encoded difference returns 1 at once; other values compare by
        // the encoded Long, whose sign matches the duration's because shl 1 keeps it.
        if (difference >= 0L) {
            val unitBit = difference.toInt() and 1
            if (unitBit != 0) {
                var comparison = unitBit - (0L.toInt() and 1)
                if (difference < 0L) {
                    comparison = -comparison
                }
                return comparison
            }
        }
        return difference.compareTo(0L)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueTimeMark && this.reading == other.reading
    }

    override fun hashCode(): Int {
        return reading.hashCode()
    }

    override fun toString(): String {
        return "ValueTimeMark(reading=$reading)"
    }


}
