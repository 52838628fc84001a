/*
 * Binds the inflated scan-QR layout to a FragmentScanQrBinding. Each required child is found by id
 * and cast to its expected widget type. A missing child fails with a NullPointerException that
 * names the missing resource. The root and the children are then passed into the binding
 * constructor, and the root itself must be a FrameLayout.
 */
package event.qr

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.journeyapps.barcodescanner.BarcodeView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentScanQrBinding

/**
 * This stateless singleton can be passed wherever a (View) -> FragmentScanQrBinding function is
 * expected.
 */
object ScanQrBindingFunction : Function1<View, FragmentScanQrBinding> {
    override fun invoke(p1: View): FragmentScanQrBinding {
        val view = p1
        // findViewById searches the view and its descendants, and a null result aborts before any
        // cast is tried.
        val view2 = view.findViewById<View?>(R.id.close)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.close
                    )
                )
            )
        // A view with this id but of another class makes this cast throw ClassCastException.
        val closeBinding: EventActionButton = (view2 as EventActionButton)
        val view3 = view.findViewById<View?>(R.id.cta)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.cta
                    )
                )
            )
        val ctaBinding: ConstraintLayout = (view3 as ConstraintLayout)
        val view4 = view.findViewById<View?>(R.id.loadingSpinner)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.loadingSpinner
                    )
                )
            )
        val loadingSpinnerBinding: ProgressBar = (view4 as ProgressBar)
        val view5 = view.findViewById<View?>(R.id.permissionDeniedWarning)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.permissionDeniedWarning
                    )
                )
            )
        val permissionDeniedWarningBinding: FrameLayout = (view5 as FrameLayout)
        // The scanner is the BarcodeView that ScanQrListener starts decoding once its result
        // callback receives true.
        val view6 = view.findViewById<View?>(R.id.scanner)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.scanner
                    )
                )
            )
        val scannerBinding: BarcodeView = (view6 as BarcodeView)
        // Argument order must match the binding constructor: root, close, cta, loadingSpinner,
        // permissionDeniedWarning, scanner.
        return FragmentScanQrBinding(
            (view as FrameLayout),
            closeBinding,
            ctaBinding,
            loadingSpinnerBinding,
            permissionDeniedWarningBinding,
            scannerBinding
        )
    }
}
