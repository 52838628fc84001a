// Stand-in for the shrunk argument check of the measurement code in Play services: f fails on null
// and hands the checked value back.
package com.google.android.gms.internal.measurement

object L_2 {
    @JvmStatic
    fun <T> f(value: T?): T = value ?: throw NullPointerException("null reference")
}
