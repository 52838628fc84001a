/*
 * Uploads the image at a Uri as a multipart form with allowed_to_use and image parts. It sets
 * uploading to true when the repository result yields a value. saveSelfie runs at the end even
 * when the bytes cannot be read or the response has no value.
 */
package selfie

import android.net.Uri
import app.binding.UriBytesReader
import app.jalrinia.CameraUpdates as ApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadSelfieCoroutine(viewModel: SelfieViewModel, uri: Uri) {
    viewModel.startLoading()
    val readUri =
        withContext(Dispatchers.IO) {
            UriBytesReader(
                uri
            ).read()
        }
    // A null read skips the upload entirely but still reaches saveSelfie.
    if (readUri != null) {
        // The boolean is sent as the text "1" or "0", e.g. true becomes "1".
        val allowedToUse = if (viewModel.allowedToUse) 1 else 0
        val selfieRepository = viewModel.selfieRepository
        val data = readUri.toRequestBody("image/*".toMediaType())
        val multipart = MultipartBody.Builder()
            .addFormDataPart("allowed_to_use", allowedToUse.toString())
            .addFormDataPart(
                "image",
                "image",
                data
            )
            .build()
        val response = selfieRepository.uploadSelfie(multipart)
        // A result with no value leaves uploading unchanged instead of setting it false.
        if (ApiResults.valueOrNull(response) != null) {
            viewModel.uploading.value = true
        }
    }
    viewModel.saveSelfie()
}
