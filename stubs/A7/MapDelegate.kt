// Stand-in for the shrunk Maps SDK map delegate proxy (IGoogleMapDelegate) that the shrunk GoogleMap
// holds as `a`: O starts a call's parcel, S performs the call on the published map. Only call 32
// (setOnInfoWindowClickListener) is served.
package A7

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.maps.GoogleMap

class MapDelegate(val map: GoogleMap) {
    /** A new request parcel that starts with the delegate's interface token. */
    fun O(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(DESCRIPTOR)
        return parcel
    }

    /** Performs call [code] with [data] and recycles it. */
    fun S(data: Parcel, code: Int) {
        try {
            data.setDataPosition(0)
            data.enforceInterface(DESCRIPTOR)
            when (code) {
                32 -> {
                    val listener = data.readStrongBinder()
                    map.setOnInfoWindowClickListener(listener?.let { binder ->
                        GoogleMap.OnInfoWindowClickListener {
                            val call = Parcel.obtain()
                            try {
                                call.writeInterfaceToken(binder.interfaceDescriptor ?: "")
                                binder.transact(1, call, null, IBinder.FLAG_ONEWAY)
                            } finally {
                                call.recycle()
                            }
                        }
                    })
                }
                else -> throw UnsupportedOperationException("Map delegate call $code")
            }
        } finally {
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate"
    }
}
