// Stand-in for the shrunk Play services LocationRequestInternal under the name the code calls: the
// request with the legacy flags and the maximum age of a fix.
package com.google.android.gms.internal.location

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.LocationRequest

class m_2(
    private val request: LocationRequest,
    private val clients: List<Any?>?,
    private val hideFromAppOps: Boolean,
    private val forceCoarse: Boolean,
    private val exemptFromBackgroundThrottle: Boolean,
    private val bypass: Boolean,
    private val maxUpdateAgeMillis: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        dest.writeInt(if (hideFromAppOps) 1 else 0)
        dest.writeInt(if (forceCoarse) 1 else 0)
        dest.writeInt(if (exemptFromBackgroundThrottle) 1 else 0)
        dest.writeInt(if (bypass) 1 else 0)
        dest.writeLong(maxUpdateAgeMillis)
    }
}
