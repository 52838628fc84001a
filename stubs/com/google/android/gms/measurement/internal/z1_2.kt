// Stand-in for the shrunk internal of the measurement code in Play services (a queued server-side
// tagging upload row) under the name the code calls.
package com.google.android.gms.measurement.internal

/** The queued upload row [a], created at [f] (epoch milliseconds). */
class z1_2(@JvmField val a: Long, @JvmField val f: Long)
