// Stand-in for the shrunk internal of the measurement code in Play services (the conversion of text to
// an immutable UTF-8 byte sequence) under the name the code calls.
package com.google.android.gms.measurement.internal

import encoding.ByteSequence

object D_2 {
    /** The UTF-8 bytes of [text]. */
    @JvmStatic
    fun u(text: String): ByteSequence = ByteSequence(text.toByteArray(Charsets.UTF_8))
}
