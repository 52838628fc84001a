// Stand-in for the shrunk crop options of the Android Image Cropper (CropImageOptions) under the
// name the code calls: the fields the callers set, the check they run before starting the crop
// screen, and the Parcelable form in which the options travel in the crop screen's intent.
package s4

import android.os.Parcel
import android.os.Parcelable

class k_2() : Parcelable {
    /** Three on/off switches of the crop screen (rotation, flipping and counter-rotation). */
    @JvmField var R: Boolean = true
    @JvmField var P: Boolean = true
    @JvmField var Q: Boolean = true

    /** Whether the crop window keeps the aspect ratio [n]:[o]. */
    @JvmField var m: Boolean = false
    @JvmField var n: Int = 1
    @JvmField var o: Int = 1

    /** The compression quality of the cropped image, 0 to 100. */
    @JvmField var I: Int = 90

    private constructor(parcel: Parcel) : this() {
        R = parcel.readInt() != 0
        P = parcel.readInt() != 0
        Q = parcel.readInt() != 0
        m = parcel.readInt() != 0
        n = parcel.readInt()
        o = parcel.readInt()
        I = parcel.readInt()
    }

    /** Checks the options (validate): the aspect ratio's parts are positive and the quality in 0..100. */
    fun a() {
        require(n > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
        require(o > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
        require(I in 0..100) { "Cannot set quality to a number outside 0 to 100." }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (R) 1 else 0)
        dest.writeInt(if (P) 1 else 0)
        dest.writeInt(if (Q) 1 else 0)
        dest.writeInt(if (m) 1 else 0)
        dest.writeInt(n)
        dest.writeInt(o)
        dest.writeInt(I)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<k_2> = object : Parcelable.Creator<k_2> {
            override fun createFromParcel(source: Parcel): k_2 = k_2(source)
            override fun newArray(size: Int): Array<k_2?> = arrayOfNulls(size)
        }
    }
}
