// Stand-in for the shrunk Play services location client under the name the code calls: the features
// the connected service offers (j), the location listeners registered by key (A), and the service
// proxy (t).
package com.google.android.gms.internal.location

import android.os.IInterface
import features.Feature
import listeners.ListenerKey

abstract class j_2 {
    @JvmField
    val A: HashMap<ListenerKey, i_2> = HashMap()

    /** The features the connected service offers; null before the connection. */
    abstract fun j(): Array<Feature>?

    /** The connected service's proxy. */
    abstract fun t(): IInterface
}
