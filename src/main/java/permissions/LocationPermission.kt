package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the app may read the device's location: fine location when [fineOnly] is set, fine or
 * coarse location otherwise.
 */
fun hasLocationPermission(context: Context, fineOnly: Boolean): Boolean {
    fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    return granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
        (!fineOnly && granted(Manifest.permission.ACCESS_COARSE_LOCATION))
}
