package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class CustomizationArgs (
    val eventId: Int?,
    val indices: IntArray
) : Parcelable {
    // Auto-implemented by @Parcelize
}
