package app.dispatch2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import setup.ProfileSetupImageViewModel

/** The upload of a cropped photo, as the block that the image page's crop callback launches. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileImageUploadCoroutine(
    viewModel: ProfileSetupImageViewModel,
    uri: Uri,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.uploadProfilePhoto(uri) }
