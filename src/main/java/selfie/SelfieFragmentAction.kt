/*
 * Builds the camera controller, wired to the fragment's view lifecycle and preview. In the failure
 * case it hides the loading overlay and reports a fixed error message.
 */
package selfie

import android.view.View
import errors.ErrorReporter
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.shared.data.model.NetworkError

// Index 0 creates the camera controller of the fragment; any other index handles a failed capture.
class SelfieFragmentAction(
    val fragment: SelfieFragment,
    val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // Uses viewLifecycleOwner, so the camera is released along with the fragment's view.
            // The bound camera is passed to observer index 5.
            SelfieCameraController(
                fragment,
                lifecycleOwner = fragment.viewLifecycleOwner,
                previewView = fragment.binding.previewView,
                callback = SelfieStateObserver(fragment, 5)
            )
        }
        else -> {
            val loadingOverlay = fragment.binding.loadingOverlay
            loadingOverlay.visibility = View.GONE
            ErrorReporter.instance.report(NetworkError(null, "Something went wrong when taking a picture."))
            Unit
        }
    }
}
