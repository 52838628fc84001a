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

/** Offers the selfie at [imageUrl] to the apps that share a link, through the system chooser. */
fun SelfieActionViewModel.shareImage(imageUrl: String) {
    val send = Intent(Intent.ACTION_SEND)
    send.type = "text/plain"
    send.putExtra(Intent.EXTRA_TEXT, imageUrl)
    mutableActionState.l(Intent.createChooser(send, null))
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
