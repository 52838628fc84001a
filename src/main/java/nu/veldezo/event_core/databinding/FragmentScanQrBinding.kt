package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutBinding
import com.journeyapps.barcodescanner.BarcodeView
import event.qr.ScanQrBindingFunction
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of fragment_scan_qr: the camera barcode scanner, the call-to-action bar with its
 * close button, the permission-denied warning and the loading spinner.
 */
class FragmentScanQrBinding(
    val root: FrameLayout,
    val close: EventActionButton,
    val cta: ConstraintLayout,
    val loadingSpinner: ProgressBar,
    val permissionDeniedWarning: FrameLayout,
    val scanner: BarcodeView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_scan_qr; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentScanQrBinding = ScanQrBindingFunction(rootView)
    }
}
