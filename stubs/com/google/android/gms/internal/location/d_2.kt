// Stand-in for the shrunk Play services parcel helper under the name the code calls.
package com.google.android.gms.internal.location

import android.os.Parcel
import android.os.Parcelable

object d_2 {
    /** Writes [value] as a present (1) or absent (0) typed parcelable. */
    @JvmStatic
    fun b(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
