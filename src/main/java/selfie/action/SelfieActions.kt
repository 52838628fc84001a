package selfie.action

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.jalrinia.CameraUpdates
import kotlinx.coroutines.launch

/**
 * The actions of the selfie sheet. The screens to open go out as intents through
 * [SelfieActionViewModel.actionState]; a removal is signalled through
 * [SelfieActionViewModel.deletedEvent].
 */

/** Downloads the selfie at [imageUrl] to a file, whose uri the sheet then shares as an image. */
fun SelfieActionViewModel.shareImage(imageUrl: String) {
    viewModelScope.launch { SaveSelfieImageCoroutine(this@shareImage, app.util4.DateTimeConverter.context, imageUrl)(this) }
}

/** Removes the selfie at [imageUrl]; only a successful removal posts the deleted event. */
fun SelfieActionViewModel.removeSelfie(imageUrl: String) {
    viewModelScope.launch {
        startLoading()
        val response = CameraUpdates.apiCall { repository.deleteSelfieByImage(imageUrl) }
        if (CameraUpdates.valueOrNull(response) != null) {
            mutableDeletedEvent.l(true)
        }
        stopLoading()
    }
}

/** Opens the camera for a new selfie. */
fun SelfieActionViewModel.takeNewSelfie() {
    mutableActionState.l(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
}
