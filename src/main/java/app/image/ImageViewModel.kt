/*
 * Uploads the chosen image and reports the outcome through LiveData events. upload reads the bytes
 * on Dispatchers.IO, then branches on type. One branch sends the bytes as a location image for
 * locationId. The other sends them as a plain image and, if the response carries an X-SPORT-ID
 * header, writes it into the stored AuthToken. retryImage and the close event let the screen step
 * back one level at a time.
 */
package app.image

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SportIdRepository
import app.files.readBytes
import app.di.handlers.MutableLiveEvent
import app.media.handlers.DimensionUtils
import app.network.dataOrNull
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.`ImageViewModel$Type` as Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ImageViewModel(repository: SportIdRepository) : ImagePickerViewModel() {
    val repository : SportIdRepository = repository

    private val cameraLaunchEvent = MutableLiveEvent<Boolean>()
    val cameraLaunchEvents = cameraLaunchEvent

    val selectedUri = MutableLiveData<Uri?>(null)

    val errorEvent = MutableLiveEvent<Int>()
    val errorEvents = errorEvent

    /**
     * successEvent and closeEvent are inherited from ImagePickerViewModel; these properties expose
     * the same objects.
     */
    val successEvents = successEvent

    val closeEvents = closeEvent

    /**
     * lateinit: reading type in upload before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type


    /**
     * Read only by the ordinal-1 branch of upload.
     */
    var locationId: Long = 0;

    /**
     * With nothing selected, the upload is skipped and success fires at once. Completed uploads
     * also signal through successEvent.
     */
    fun upload() {
        val uri = selectedUri.value ?: run {
            successEvent.value = true
            return
        }

        viewModelScope.launch {
            // A null result from readBytes ends the coroutine before startLoading, so no success
            // or error event fires.
            val imageBytes = withContext(Dispatchers.IO) { uri.readBytes() }
            if (imageBytes == null) {
                return@launch
            }

            startLoading()

            // Only ordinals 0 and 1 are handled; any other ordinal throws
            // NoWhenBranchMatchedException inside the coroutine.
            when (type.ordinal) {
                1 -> {
                    val location = repository.uploadLocationImage(
                        locationId,
                        imageBytes.toRequestBody("image/*".toMediaType())
                    ).dataOrNull()
                    if (location != null) {
                        successEvent.value = true
                    } else {
                        // errorEvent carries an Int string resource id, here the same id the
                        // loading dialog uses for its message.
                        errorEvent.value = 2132018471
                    }
                }

                0 -> {
                    val result = repository.uploadImage(imageBytes).dataOrNull()

                    // Save the new session token if the result has it
                    result?.let {
                        // The token is rewritten only when the header is present and an AuthToken
                        // is already stored under "token"; success fires either way once a result
                        // exists.
                        it.headers()["X-SPORT-ID"]?.let { newToken ->
                            val storedToken = b_2.a.getString("token", null)
                            val token = if (storedToken != null) {
                                b_2.c.adapter(AuthToken::class.java).fromJson(storedToken)
                            } else {
                                null
                            }
                            if (token != null) {
                                // copy keeps every other AuthToken field and replaces only value,
                                // which is then serialized back under the same key.
                                val updatedToken = token.copy(value = newToken)
                                DimensionUtils.edit(b_2.a, true) { editor ->
                                    editor.putString("token", b_2.c.adapter(AuthToken::class.java).toJson(updatedToken))
                                }
                            }
                        }

                        this@ImageViewModel.successEvent.value = true
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // Reached after either branch, pairing with the startLoading call above.
            stopLoading()
        }
    }

    fun retryImage() {
        // Works as a two-step back action: the first call clears a selection, and a call with
        // nothing selected fires closeEvent.
        if (this.selectedUri.value == null) {
            this.closeEvent.value = true
        } else {
            this.selectedUri.value = null
        }
    }

}
