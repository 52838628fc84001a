/*
 * Defines a parcelable cache key made of a string plus a string map, written to a parcel as the
 * key, then the pair count, then alternating key and value strings.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The count comes first so a reader knows how many key and value pairs follow.
        parcel.writeInt(extras.size)
        for ((k, v) in extras) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {
        @java.lang.Deprecated
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(3)
    }
}
