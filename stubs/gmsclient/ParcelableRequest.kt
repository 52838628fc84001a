// Stand-in for the shrunk request object sent to a Play services binder: a request type and its
// fields, written into the call's parcel.
package gmsclient

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ParcelableRequest(
    @JvmField val type: Int,
    @JvmField val fields: Bundle,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeBundle(fields)
    }
}
