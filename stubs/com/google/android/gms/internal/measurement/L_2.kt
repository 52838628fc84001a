// Stand-in for the shrunk argument check of the measurement code in Play services: f fails on null
// and hands the checked value back.
package com.google.android.gms.internal.measurement

object L_2 {
    @JvmStatic
    fun <T> f(value: T?): T = value ?: throw NullPointerException("null reference")

    /**
     * [value] as an int the way the script runtime converts numbers: NaN and infinities give 0,
     * anything else is truncated toward zero.
     */
    @JvmStatic
    fun j(value: Double): Int =
        if (value.isNaN() || value.isInfinite() || value == 0.0) 0 else value.toInt()
}
