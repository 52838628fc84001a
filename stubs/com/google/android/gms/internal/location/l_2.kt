// Stand-in for the shrunk Play services location receiver registration under the name the code
// calls: the registration type, the previous and new listeners, and the listener id.
package com.google.android.gms.internal.location

import android.os.Parcel
import android.os.Parcelable

class l_2(
    private val type: Int,
    private val previous: i_2?,
    private val listener: i_2,
    private val pendingIntent: Any?,
    private val listenerId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(if (previous != null) 1 else 0)
        dest.writeString(listenerId)
    }
}
