// Stand-in for the shrunk base proxy of Play services' location binder interfaces: it holds the
// remote binder (f) and the interface descriptor (g) written as the token of every call.
package com.google.android.gms.internal.location

import android.os.IBinder
import android.os.IInterface

open class a_2(
    @JvmField val f: IBinder,
    @JvmField val g: String,
) : IInterface {
    override fun asBinder(): IBinder = f
}
