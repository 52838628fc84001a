package profilesetup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dispatch2.ProfileSetupViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

/** Opens this app's page of the system settings, where the user can allow location. */
class AppSettingsLauncher(private val fragment: Fragment) {

    /** Whether fine location is allowed now. */
    fun locationGranted(): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    fun open() {
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
        )
    }
}

/** The GPS page's way to the app's settings, made on first use. */
val ProfileSetupGpsFragment.settingsLauncher: Lazy<AppSettingsLauncher>
    get() = lazy { AppSettingsLauncher(this) }

/**
 * Moves the setup on once location is allowed; until then the app's settings open, and the page
 * reads the permission again when the user comes back.
 */
fun ProfileSetupViewModel.proceed(settings: AppSettingsLauncher) {
    if (settings.locationGranted()) goNext() else settings.open()
}
