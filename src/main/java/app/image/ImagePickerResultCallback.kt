/*
 * Handles the results of the image picker's launchers, picked by the kind fixed at construction.
 * Kind 0 launches the camera at cameraUri when permission is held, or requests the camera
 * permission otherwise. Kind 1 crops the image at cameraUri when its Boolean result is true. Kind
 * 2 crops a returned Uri. Any other kind reads the crop result and passes its Uri to the helper's
 * callbacks, so the camera flow runs capture, then crop, then callback.
 */
package app.image

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import s4.h_2

class ImagePickerResultCallback(private val owner: ImagePickerHelper, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                if (result as Boolean) {
                    val helper = owner;
                    // 0 is PackageManager.PERMISSION_GRANTED; without it the permission launcher
                    // runs instead of the camera.
                    if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.CAMERA") == 0) {
                        // cameraUri.value must already hold a Uri; a null value fails the cast.
                        helper.cameraLauncher.launch(helper.cameraUri.value as Uri);
                    } else {
                        helper.permissionLauncher.launch("android.permission.CAMERA");
                    }
                }
            }
            1 -> {
                if (result as Boolean) {
                    owner.startCrop(owner.activity, owner.cameraUri.value as Uri);
                }
            }
            2 -> {
                // A null Uri is ignored without starting a crop.
                val uri = result as Uri?;
                if (uri != null) {
                    val helper = owner;
                    helper.startCrop(helper.activity, uri);
                }
            }
            else -> {
                val activityResult = result as ActivityResult;
                // -1 is Activity.RESULT_OK; any other result code delivers nothing to the
                // callbacks.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data;
                    val cropResult = if (data != null) {
                        data.getParcelableExtra<h_2>("CROP_IMAGE_EXTRA_RESULT");
                    } else {
                        null;
                    };
                    if (cropResult != null) {
                        // The Uri reaches the callbacks only when the parsed result and its b
                        // value are both non-null.
                        val uri = cropResult.b;
                        if (uri != null) {
                            owner.callbacks.invoke(uri);
                        }
                    }
                }
            }
        }
    }

}
