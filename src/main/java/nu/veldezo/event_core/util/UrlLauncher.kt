package nu.veldezo.event_core.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Navigation helpers of the screens.
 */
object UrlLauncher {
    /** [fragment]'s NavController, looked up on first use (once the fragment is attached). */
    @JvmStatic
    fun lazyNavController(fragment: Fragment): Lazy<NavController> = lazy { fragment.findNavController() }

    /** Whether the app may use the camera. */
    @JvmStatic
    fun hasCameraPermission(fragment: Fragment): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
