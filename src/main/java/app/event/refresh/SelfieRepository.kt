package app.event.refresh

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.jalrinia.CameraUpdates
import app.network.SelfieApi
import app.util4.DateTimeConverter
import java.io.FileOutputStream
import okhttp3.MultipartBody
import org.json.JSONArray

/**
 * The signed-in user's selfies at the event, straight from the selfie API.
 */
class SelfieRepository(val selfieApi: SelfieApi) {

    /** Removes the selfie [selfieId]; a failed call throws, for the API helpers to catch. */
    suspend fun deleteSelfie(selfieId: Long) {
        selfieApi.deleteSelfie(selfieId)
    }

    /** Removes the selfie whose image is at [imageUrl]; a failed call throws. */
    suspend fun deleteSelfieByImage(imageUrl: String) {
        selfieApi.deleteSelfieByImage(imageUrl)
    }

    /** The image addresses of the user's selfies at the server; a failed call throws. */
    suspend fun loadSelfieList(): List<String> {
        val list = JSONArray(selfieApi.loadSelfies().string())
        return (0 until list.length()).map { list.getJSONObject(it).optString("image_url") }
    }

    /** The overlays the event offers for selfies; a failed call throws. */
    suspend fun loadOverlays(): List<nu.veldezo.event_core.data.model.SelfieOverlay> {
        val list = JSONArray(selfieApi.loadOverlays().string())
        return (0 until list.length()).map { list.getJSONObject(it) }.map {
            nu.veldezo.event_core.data.model.SelfieOverlay(it.getString("id"), it.optString("name"), it.optString("image"), it.optBoolean("dynamic"), it.optBoolean("show_participant"))
        }
    }

    /** Loads the selfie list again; its response holds a value when the load succeeded. */
    suspend fun loadSelfies() = CameraUpdates.apiCall { loadSelfieList(); Unit }

    /** Uploads the selfie form [body]; its response holds the server's answer when it succeeded. */
    suspend fun uploadSelfie(body: MultipartBody) = CameraUpdates.apiCall { selfieApi.uploadSelfie(body).string() }

    /** The picture behind the selfie's [uri] (a Uri), or null without one or when it can't be read. */
    fun loadSelfie(uri: Any?): Bitmap? = (uri as Uri?)?.let { selfieUri ->
        runCatching { DateTimeConverter.context.contentResolver.openInputStream(selfieUri)?.use(BitmapFactory::decodeStream) }.getOrNull()
    }

    /** Writes [selfie] to a JPEG file of the app and returns its uri. */
    fun saveSelfie(selfie: Bitmap): Uri {
        val file = DateTimeConverter.createImageFile()
        FileOutputStream(file).use { selfie.compress(Bitmap.CompressFormat.JPEG, 98, it) }
        return DateTimeConverter.getFileUri(file)
    }
}
