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

    /** A new request parcel that starts with the interface token [g]. */
    fun O(): android.os.Parcel {
        val parcel = android.os.Parcel.obtain()
        parcel.writeInterfaceToken(g)
        return parcel
    }

    /** Sends [data] as call [code] one way to the remote service and recycles it. */
    fun S(data: android.os.Parcel, code: Int) {
        try {
            f.transact(code, data, null, android.os.IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
