/*
 * Handles the results of the edit-profile screen's activity launchers and applies system-bar
 * insets to its content. The kind value given at construction picks the branch: a true result for
 * kind 1 starts the camera at the fragment's cameraUri, kinds 2 and 3 send the captured or picked
 * image into startCrop, and any other kind reads a crop activity result. A successful crop is
 * uploaded as the avatar in the view model's scope, so the photo path runs from capture or pick,
 * through crop, to upload.
 */
package app.settings.editprofile

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.permissions.PermissionChecks
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class EditProfileResultCallback(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                // The cast assumes kind 1 gets a Boolean result; false does nothing.
                if (result as Boolean) {
                    if (PermissionChecks.hasCameraPermission(fragment)) {
                        val uri = fragment.cameraUri.value
                        fragment.cameraLauncher.launch(uri)
                    } else {
                        // Without camera permission, the camera permission name goes to
                        // galleryLauncher and the camera is not started.
                        fragment.galleryLauncher.launch("android.permission.CAMERA")
                    }
                }
            }

            2 -> {
                if (result as Boolean) {
                    // Crops the same cameraUri value that kind 1 passed to cameraLauncher, which
                    // is where the capture was written.
                    fragment.startCrop(fragment.cameraUri.value)
                }
            }

            3 -> {
                // A null URI, when nothing was picked, is ignored.
                val uri = result as Uri?
                if (uri != null) {
                    fragment.startCrop(uri)
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    val cropResult = if (intent != null) {
                        // Missing intent data or a missing extra gives null, so nothing is
                        // uploaded.
                        intent.getParcelableExtra<Parcelable>("CROP_IMAGE_EXTRA_RESULT") as s4.h_2?
                    } else {
                        null
                    }
                    cropResult?.b?.let { croppedUri ->
                        val viewModel = fragment.userViewModel.value
                        // The upload runs in viewModelScope, so it is tied to the view model's
                        // lifetime, not to this callback.
                        viewModel.viewModelScope.launch {
                            uploadAvatar(viewModel, croppedUri)
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, initialWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = initialWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        val contentLayout = fragment.binding.contentLayout
        val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top, left and right margins are set; the bottom margin is left as it was.
        params.topMargin = systemBars.top
        params.leftMargin = systemBars.left
        params.rightMargin = systemBars.right
        contentLayout.layoutParams = params

        // Insets are returned unconsumed, so later listeners still receive them.
        return initialWindowInsets
    }
}
