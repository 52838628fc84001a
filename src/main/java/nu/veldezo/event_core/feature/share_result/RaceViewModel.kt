package nu.veldezo.event_core.feature.share_result

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ParticipantRepository
import event.state.EventState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.shared.data.network.Status
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event

/** An event overlay the result image can carry, and whether it is the chosen one. */
data class ShareOverlay(val name: String, val selected: Boolean)

/** A note for the share pages; [error] ones are shown as a toast. */
data class ShareMessage(val error: Boolean, val info: String)

/**
 * The share result screen's state, shared by the screen and its pages (activity scope): the
 * participant of [queryInput], the chosen overlay and hashtag; sharing renders the participant's
 * result with the overlay into an image and hands out its content Uri in [shareImage].
 */
class RaceViewModel(
    val application: Application,
    val participantRepository: ParticipantRepository,
) : ViewModel() {
    /** The id of the participant whose result is shared. */
    val queryInput = MutableLiveData<Long?>()

    val event: LiveData<Event?> = EventState.currentEvent

    private val selectedOverlay = MutableStateFlow<DynamicOverlayType?>(EventState.currentEvent.value?.overlayType ?: DynamicOverlayType.TRACX)
    private val overlays = MutableStateFlow(overlayList())
    val holding: StateFlow<List<ShareOverlay>> = overlays

    private val hashtag = MutableStateFlow<String?>(null)
    val currentHashtag: StateFlow<String?> = hashtag

    private val loadingMutable = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingMutable
    val message = MutableLiveEvent<ShareMessage>()
    val shareText = MutableLiveEvent<String>()
    val errorMessage = MutableLiveEvent<String>()
    /** The content Uri of the rendered result image, once per share. */
    val shareImage = MutableLiveEvent<Uri>()

    fun setCurrentHashtag(tag: String?) {
        hashtag.value = tag
    }

    /** A page's share request ("bundleKey" = "result") shares the image, else the bundle picks an overlay. */
    fun selectShareResultOverlay(bundle: Bundle) {
        if (bundle.getString("bundleKey") == "result") {
            shareResult()
            return
        }
        val name = bundle.getString("overlay") ?: return
        selectedOverlay.value = DynamicOverlayType.valueOf(name)
        overlays.value = overlayList()
    }

    fun clearEditing() {
        selectedOverlay.value = null
        overlays.value = overlayList()
    }

    fun selectSelfie(bundle: Bundle) {
        if (bundle.getString("bundleKey") == "result") shareResult()
    }

    private fun overlayList() = DynamicOverlayType.values().map { ShareOverlay(it.name, it == selectedOverlay.value) }

    /** Loads the participant, renders its result with the chosen overlay, stores it as a PNG and posts its Uri. */
    private fun shareResult() {
        val participantId = queryInput.value ?: return
        viewModelScope.launch {
            loadingMutable.value = true
            val response = participantRepository.syncParticipant(participantId)
            val participant = response.data
            if (response.status != Status.SUCCESS || participant == null) {
                val info = application.getString(R.string.share_result_failed)
                errorMessage.value = info
                message.value = ShareMessage(true, info)
                loadingMutable.value = false
                return@launch
            }
            val overlay = selectedOverlay.value?.getData() ?: EventState.getOverlayData()
            val view = overlay.getOverlayView(application, participant, hashtag.value)
            val bitmap = com.bumptech.glide.d_2.M(view)
            val uri = withContext(Dispatchers.IO) {
                val dir = File(application.cacheDir, "shared").apply { mkdirs() }
                val file = File(dir, "result_${participant.id}.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                FileProvider.getUriForFile(application, application.packageName + ".share", file)
            }
            loadingMutable.value = false
            shareImage.value = uri
        }
    }

    companion object {
        /** The hashtags offered with a shared result. */
        val HASHTAGS = listOf("tracx", "finisher")
    }
}
