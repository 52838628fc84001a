package app.settings.editprofile

import android.Manifest
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.util.apiCatching
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * The jobs of the edit profile's dialogs: kind 0 deletes the profile's data (a reset on the server,
 * whose answer is stored, or a toast when it fails), kind 1 takes a photo (after the camera permission), any other kind picks
 * one from the gallery.
 */
internal class CancellableJob(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val context = fragment.requireContext().applicationContext
                viewModel.viewModelScope.launch {
                    apiCatching { viewModel.profileRepository.profileApi.reset() }.data
                        ?.let { viewModel.profileRepository.updateProfile(it, syncParticipant = false) }
                        ?: Toast.makeText(context, nu.veldezo.event_core.R.string.common_error_generic, Toast.LENGTH_LONG).show()
                }
            }
            1 -> fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
            else -> fragment.galleryLauncher.launch("image/*")
        }
    }
}
