package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation argument of the image overlay: which event image it shows.
 */
data class ImageOverlayFragmentArgs(val type: ImageOverlayType) : NavArgs {

    companion object {
        /** Reads the arguments that ImageOverlayDirections put; a missing type throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayFragmentArgs {
            bundle.classLoader = ImageOverlayFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val type = bundle.getSerializable("type") as ImageOverlayType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return ImageOverlayFragmentArgs(type)
        }
    }
}
