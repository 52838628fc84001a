// Stand-in for the shrunk crop result of the Android Image Cropper (CropImage.ActivityResult) under
// the name the code calls: the cropped image's address [b], as the crop screen returns it in its
// result intent under CROP_IMAGE_EXTRA_RESULT.
package s4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class h_2(@JvmField val b: Uri?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(b, flags)

    companion object CREATOR : Parcelable.Creator<h_2> {
        override fun createFromParcel(source: Parcel) = h_2(source.readParcelable(Uri::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<h_2>(size)
    }
}
