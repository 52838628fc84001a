/*
 * Handles two callbacks for ScanQrFragment. A Boolean activity result starts continuous barcode
 * decoding when true or navigates up when false. Window insets move the call-to-action area clear
 * of the system bars.
 */
package event.qr

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.qr.ScanQrFragment

class ScanQrListener(private val fragment: ScanQrFragment) : ActivityResultCallback<Boolean>,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            // Every decoded barcode goes to the fragment, and decoding keeps running after each
            // result.
            fragment.binding.scanner.decodeContinuous { barcode ->
                fragment.onBarcodeScanned(barcode)
            }
        } else {
            fragment.navController.navigateUp()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        fragment.binding.apply {
            // Only the left, right and top margins follow the bars, and the bottom margin is left
            // as it is.
            cta.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = barInsets.left
                rightMargin = barInsets.right
                topMargin = barInsets.top
            }
        }

        return insets
    }
}
