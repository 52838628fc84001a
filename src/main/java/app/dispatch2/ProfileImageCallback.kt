/*
 * Handles the profile image fragment's activity results, with type choosing which result is
 * expected. A granted permission launches the camera. A successful capture or a picked Uri is
 * passed to the fragment's crop step. A finished crop starts an upload coroutine in the image view
 * model. The same class also applies system bar insets to the fragment's content as margins.
 */
package app.dispatch2

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.util.UrlLauncher
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

public class ProfileImageCallback public constructor(
  public val fragment: ProfileSetupImageFragment,
  public val type: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
  public override fun onActivityResult(result: Any?): Unit {
    when (type) {
      0 -> {
        val granted = result as Boolean
        if (!(granted)) return
        // With camera permission, the capture writes to the Uri from secondNameLazy, which type 2
        // reads back after a successful capture.
        if (UrlLauncher.hasCameraPermission(fragment)) {
          val uri = fragment.secondNameLazy.value
          fragment.cameraLauncher.launch(uri)
        } else {
          fragment.galleryLauncher.launch("android.permission.CAMERA")
        }
      }
      2 -> {
        val success = result as Boolean
        if (!(success)) return
        val uri = fragment.secondNameLazy.value
        // This reuses the Uri given to the camera in type 0, so both branches depend on the lazy
        // value returning the same Uri.
        fragment.startCrop(uri)
      }
      3 -> {
        val uri = result as Uri?
        if (uri == null) return
        fragment.startCrop(uri)
      }
      else -> {
        // Type 1 and any unlisted type land here, so their result must be an ActivityResult, or
        // the cast throws.
        val activityResult = result as ActivityResult
        // -1 is Activity.RESULT_OK
        if (activityResult.resultCode != -1) return
        val data = activityResult.data
        // A missing Intent, crop extra or result Uri ends the branch silently without any upload.
        val cropResult = if (data != null) data.getParcelableExtra<s4.h_2>("CROP_IMAGE_EXTRA_RESULT") else null
        if (cropResult == null) return
        val uri = cropResult.b
        if (uri == null) return
        val profileSetupImageViewModel3 = fragment.getImageViewModel()
        // The upload runs in viewModelScope, so it is cancelled if the view model is cleared.
        profileSetupImageViewModel3.viewModelScope.launch(
            block = ProfileImageUploadCoroutine(profileSetupImageViewModel3, uri, null))
      }
    }
  }

  public override fun onApplyWindowInsets(
    view: View,
    insets: WindowInsetsCompat,
  ): WindowInsetsCompat {
    val barInsets = insets.getInsets(7)
    val content = fragment.binding().content
    val layoutParams = content.getLayoutParams() as ViewGroup.MarginLayoutParams
    // All four margins are replaced by the inset values, and the insets are returned unchanged so
    // other views still receive them.
    layoutParams.leftMargin = barInsets.left
    layoutParams.rightMargin = barInsets.right
    layoutParams.topMargin = barInsets.top
    layoutParams.bottomMargin = barInsets.bottom
    content.setLayoutParams(layoutParams)
    return insets
  }
}
