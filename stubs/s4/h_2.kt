// Stand-in for the Android Image Cropper's crop result (CropImage.ActivityResult) under the name the
// code calls: the Parcelable the crop screen returns as CROP_IMAGE_EXTRA_RESULT, [b] the cropped image.
package s4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class h_2(@JvmField val b: Uri?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(b, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<h_2> = object : Parcelable.Creator<h_2> {
            override fun createFromParcel(source: Parcel) = h_2(source.readParcelable(Uri::class.java.classLoader))
            override fun newArray(size: Int): Array<h_2?> = arrayOfNulls(size)
        }
    }
}
