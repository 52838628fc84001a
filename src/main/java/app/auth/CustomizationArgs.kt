package app.auth

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class CustomizationArgs (
    val primaryColor: Int?,
    val transitionAnimation: IntArray
) : Parcelable {
    // Auto-implemented by @Parcelize

    companion object {
        /** The customization that a screen was launched with (its "extra_customization"); none gives no colour and no animations. */
        fun from(extras: Bundle?): CustomizationArgs =
            extras?.getParcelable("extra_customization", CustomizationArgs::class.java) ?: CustomizationArgs(null, IntArray(0))
    }
}
