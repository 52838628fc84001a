// Stand-in for kotlin.time's internal duration encoding (durationOfMillis, toDuration, coerceIn): a Long whose
// lowest bit tells the unit (0 = nanoseconds, 1 = milliseconds) and whose other bits hold the value.
package support

import kotlin.time.DurationUnit

object DurationMath {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L

    @JvmStatic
    fun durationOfMillis(millis: Long): Long = (millis shl 1) + 1

    @JvmStatic
    fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Long {
        val maxInUnit = UnitConversion.convertDurationUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
        return if (value in -maxInUnit..maxInUnit) {
            UnitConversion.convertDurationUnit(value, unit, DurationUnit.NANOSECONDS) shl 1
        } else {
            durationOfMillis(coerceIn(UnitConversion.convertDurationUnit(value, unit, DurationUnit.MILLISECONDS), -MAX_MILLIS, MAX_MILLIS))
        }
    }
}
