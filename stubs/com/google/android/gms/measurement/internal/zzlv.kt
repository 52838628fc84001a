// Stand-in for the measurement code's upload outcome in Play services (kept under its published
// obfuscated name): the status stored for a server-side tagging upload row.
package com.google.android.gms.measurement.internal

enum class zzlv(private val code: Int) {
    SUCCESS(1),
    FAILURE(2),
    ;

    /** The code stored in the row's status column. */
    fun zza(): Int = code
}
