/*
 * Restarts the camera after a permission request, and applies the system bar insets as margins on
 * the content container.
 */
package selfie

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.selfie.SelfieFragment

// Handles the camera permission result and the window insets of the selfie screen.
class SelfieFragmentCallbacks(val fragment: SelfieFragment) : ActivityResultCallback<Map<String, Boolean>>,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.any { !it.value }) {
            // Do nothing
        }

        // Checks the fragment's permission state rather than the result map, so the camera binds
        // whenever permission is held after the request.
        if (fragment.hasCameraPermission) {
            fragment.cameraHelper.bindCamera()
        }
    }

    // Keeps the content clear of the system bars.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        fragment.binding.contentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = bars.left
            rightMargin = bars.right
            topMargin = bars.top
            bottomMargin = bars.bottom
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

}
