/*
 * Moves the selected loop's camera to each animated LatLng, but only while animationId still
 * equals the layer's latestLoopId, so a superseded animation stops steering the camera.
 */
package app.map

import android.animation.ValueAnimator
import app.jalrinia.CameraUpdates
import com.google.android.gms.maps.model.LatLng

class MarkerAnimationUpdateListener(
    val target: MapMarkerLayer,
    val animationId: Long
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as? LatLng
        if (target.latestLoopId == animationId && v != null) {
            target.selectedLoop?.moveCamera(CameraUpdates.newLatLng(v))
        }
    }
}
