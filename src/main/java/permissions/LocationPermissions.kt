package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Checks of the location permissions the tracking map needs.
 */
object LocationPermissions {
    /**
     * Whether fine or coarse location is granted; with [includeBackground], background location
     * must be granted as well (on Android 10 and later, where it is a permission of its own).
     */
    fun hasLocationPermission(context: Context, includeBackground: Boolean): Boolean {
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!includeBackground || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return foreground
        return foreground && granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
