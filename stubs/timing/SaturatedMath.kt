// Stand-in for kotlin.time's internal saturated arithmetic: the encoded infinite duration of a value's sign.
package timing

import support.DurationMath

object SaturatedMath {
    @JvmStatic
    fun infinityOfSign(value: Long): Long =
        DurationMath.durationOfMillis(if (value < 0) -4611686018427387903L else 4611686018427387903L)
}
