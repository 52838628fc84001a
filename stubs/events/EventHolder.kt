// Stand-in for the shrunk Play services measurement event holder under the name the code calls: the
// event the script listeners work on.
package events

import com.google.android.gms.internal.measurement.c_2

class EventHolder(@JvmField var current: c_2)
