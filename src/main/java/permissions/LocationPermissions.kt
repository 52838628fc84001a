package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Whether the app may read the device's location. */
object LocationPermissions {
    /**
     * True when fine or coarse location is granted and, with [includeBackground] on Android 10 and
     * later, background location too.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context, includeBackground: Boolean): Boolean {
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!foreground) return false
        if (!includeBackground || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
        return granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
