// Stand-in for the shrunk Play services LocationRequestUpdateData under the name the code calls: an
// update operation (1 registers) for a request with its listener, result callback and listener id.
package com.google.android.gms.internal.location

import android.os.Parcel
import android.os.Parcelable

class n_2(
    private val operation: Int,
    private val request: m_2,
    private val pendingIntent: Any?,
    private val listener: i_2,
    private val fusedCallback: Any?,
    private val resultCallback: e_2,
    private val listenerId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(operation)
        request.writeToParcel(dest, flags)
        dest.writeStrongBinder(resultCallback)
        dest.writeString(listenerId)
    }
}
