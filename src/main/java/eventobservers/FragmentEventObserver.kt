package eventobservers

import androidx.lifecycle.Observer
import androidx.camera.core.c_2
import app.navigation.ImageOverlayDirections
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * A screen's one-shot events, picked by [kind]; [target] is the screen that kind expects. Kind 12:
 * the event's home shows its feature discovery, the overlay over the event's image.
 */
class FragmentEventObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            12 -> {
                val fragment = target as TimelineFragment
                c_2.z(fragment.navigator, ImageOverlayDirections(ImageOverlayType.TIMELINE))
            }
            else -> throw IllegalStateException("Unknown event observer kind $kind")
        }
    }
}
