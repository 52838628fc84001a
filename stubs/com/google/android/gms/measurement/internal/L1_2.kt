// Stand-in for the shrunk internal of the measurement code in Play services (a batch in the upload
// queue) under the name the code calls.
package com.google.android.gms.measurement.internal

/** The upload queue batch [a]. */
class L1_2(@JvmField val a: Long)
