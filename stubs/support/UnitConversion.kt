// Stand-in for kotlin.time's internal convertDurationUnit: converts a value between units, saturating on overflow.
package support

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object UnitConversion {
    @JvmStatic
    fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
