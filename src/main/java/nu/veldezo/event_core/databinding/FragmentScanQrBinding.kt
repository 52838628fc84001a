package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import binding.LayoutBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import nu.veldezo.event_core.R

/**
 * View binding of fragment_scan_qr: the camera barcode scanner, with a close button and a loading
 * overlay with its spinner over it.
 */
class FragmentScanQrBinding(
    val root: FrameLayout,
    val barcodeScanner: DecoratedBarcodeView,
    val closeButton: ImageButton,
    val loadingOverlay: FrameLayout,
    val progressBar: ProgressBar,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_scan_qr; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentScanQrBinding {
            val barcodeScanner = rootView.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner) ?: throw missing(rootView, R.id.barcode_scanner)
            val closeButton = rootView.findViewById<ImageButton>(R.id.close_button) ?: throw missing(rootView, R.id.close_button)
            val loadingOverlay = rootView.findViewById<FrameLayout>(R.id.loading_overlay) ?: throw missing(rootView, R.id.loading_overlay)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar) ?: throw missing(rootView, R.id.progress_bar)
            return FragmentScanQrBinding(rootView as FrameLayout, barcodeScanner, closeButton, loadingOverlay, progressBar)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
