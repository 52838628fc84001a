package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The tracking map's point-of-interest sheet (kind 1): hiding the sheet drops the selected point.
 */
class BottomSheetStateCallback(
    private val kind: Int,
    private val fragment: TrackingMapFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.trackingViewModel.updateSelectedMarker(null)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
