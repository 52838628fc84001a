/*
 * Setup page that waits until device location is switched on and fine location permission is
 * granted, then advances the shared setup. onResume reads both states from the system each time
 * the page comes back, including after the settings screen, and writes them into
 * ProfileSetupGpsViewModel. The permission result also writes the permission flag. The button
 * opens location settings or requests permission, depending on whether location is on. When
 * locationReady emits true, the page calls goNext on the graph-scoped ProfileSetupViewModel.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import databinding.FragmentProfileSetupGpsBinding
import extensions.viewBinding
import nu.veldezo.event_core.R
import setup.ProfileSetupGpsViewModel
import app.dispatch2.ProfileSetupViewModel
import event.state.EventState

class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding by viewBinding(FragmentProfileSetupGpsBinding::bind)
    /**
     * Per-fragment view model holding the two location flags; profileViewModel below is the
     * instance shared across the setup graph.
     */
    val viewModel: ProfileSetupGpsViewModel by viewModels()
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { granted ->
        viewModel.locationPermissionGranted.value = granted[Manifest.permission.ACCESS_FINE_LOCATION] == true
    }

    private val gpsManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onResume() {
        super.onResume()

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the system-wide switch is read; below that, location counts as on if either
        // the network or the GPS provider is enabled.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        // Values are only set when they changed
        if (locationEnabled != viewModel.locationEnabled.value) {
            viewModel.locationEnabled.value = locationEnabled
        }

        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        // On the first resume the flag is still null, so whichever Boolean the check gives differs
        // from it and is written.
        if (permissionGranted != viewModel.locationPermissionGranted.value) {
            viewModel.locationPermissionGranted.value = permissionGranted
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        val primaryColor = EventState.getPrimaryColor()

        binding.buttonEnableGps.setTextColor(primaryColor)
        binding.buttonEnableGps.setOnClickListener {
            // With device location off, the user is sent to system settings first. The change is
            // picked up in onResume, not through a result.
            if (viewModel.locationEnabled.value == true) {
                // Fine and coarse are asked for together; the result lambda above stores only the
                // fine grant.
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }

        // A false value is ignored; the page only advances and never goes back.
        viewModel.locationReady.observe(viewLifecycleOwner) { ready ->
            if (ready) {
                profileViewModel.goNext()
            }
        }
    }

    companion object {
        fun newInstance() = ProfileSetupGpsFragment()
    }
}
