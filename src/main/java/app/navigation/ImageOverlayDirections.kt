/*
 * Describes the global action to the image overlay screen, storing the overlay type in a Bundle as
 * a Parcelable or, failing that, a Serializable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as ProfileSetupNavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

data class ImageOverlayDirections(val type: ImageOverlayType) : ProfileSetupNavDirections {
    override val actionId: Int
        get() = R.id.action_global_image_overlay

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the declared class of ImageOverlayType; an enum falls to the
            // Serializable branch because Java enums are Serializable, and any other type throws
            // UnsupportedOperationException whenever arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
                    throw UnsupportedOperationException(ImageOverlayType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("type", this.type as Serializable)
            }

            return result
        }

    override fun toString(): String = "ActionGlobalImageOverlayFragment(type=$type)"
}
