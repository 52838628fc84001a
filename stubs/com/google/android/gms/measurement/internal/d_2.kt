// Stand-in for the shrunk internal of the measurement code in Play services (the request to store the
// outcome of an upload in its row) under the name the code calls.
package com.google.android.gms.measurement.internal

/** Sets the row [rowId], created at [creationTimestamp], to the upload [status] (a [zzlv] code). */
class d_2(
    @JvmField val status: Int,
    @JvmField val rowId: Long,
    @JvmField val creationTimestamp: Long,
)
