package selfie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope

import app.event.refresh.ParticipantRepository
import app.event.refresh.SelfieRepository

import extensions.combineWith
import app.extensions.toOverlayBitmap
import app.livedata.toLiveData
import app.media.toBitmapOrNull
import app.session.SessionStore
import viewmodel.ScopedViewModel

import coil.imageLoader
import coil.request.ImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay

class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    private val participantsRepository: ParticipantRepository,
    val sessionStore: SessionStore
) : ScopedViewModel() {

    private val _selfie = MutableLiveData<Bitmap?>()
    val selfie: LiveData<Bitmap?> = _selfie

    private val _overlay = MutableLiveData<SelfieOverlay>()
    val overlay = _overlay.toLiveData()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toLiveData()

    private val refresh = MutableLiveData<Unit>()

    private val selfieUri = MutableLiveData<Uri?>()

    val selfieBitmap = s0_2.u(selfieUri) { uri ->
        selfieRepository.loadSelfie(uri)
    }

    val combinedState = refresh.combineWith(selfieBitmap)

    private val _error = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = _error.toLiveData()

    private val _uploading = MutableLiveData(false)
    val uploading: MutableLiveData<Boolean> = _uploading

    var isFirstLoad = true

    // selfie screen: the members its observers and coroutines use.
    val mutableSelfie get() = _selfie
    val analytics get() = sessionStore
    /** Whether the camera is busy (a capture is processed). */
    val cameraState get() = loadRunning
    val flash = MutableLiveData<Boolean>()
    /** The signed-in user's participant id, for the participant overlay's logo. */
    val logoImageUri = MutableLiveData<Any?>()
    val participant = MutableLiveData<Participant?>(null)
    /** The overlays the event offers, from the server. */
    val overlays = MutableLiveData<List<SelfieOverlay>?>()
    val overlayState = overlays.combineWith(participant)
    /** The saved selfie's uri to post to the timeline or to share with friends. */
    val timelineShareUri = MutableLiveData<Uri?>()
    val friendsShareUri = MutableLiveData<Uri?>()

    /** Draws [overlay] on the picture from [camera] and shows the selfie. */
    suspend fun createSelfie(bitmap: Bitmap, camera: CameraOption, context: Context, overlay: SelfieOverlay?) =
        processSelfieCoroutine(this, bitmap, camera, context, overlay)

    /** Uploads the selfie saved at [uri] to the server. */
    suspend fun postToTimeline(uri: Uri) = uploadSelfieCoroutine(this, uri)

    var pendingSelfieUri: Uri? = null

    var selectedOverlay: SelfieOverlay? = null

    /** The user's consent that the event may use the uploaded selfie. */
    var allowedToUse = false

    /** Set when the selfie list has been loaded again. */
    val mutableRefresh get() = refresh

    /** Ends the load that a selfie coroutine started. */
    fun saveSelfie() = stopLoading()

    /**
     * Returns null for a null or empty url, when Coil yields no drawable, or when the drawable
     * cannot become a bitmap; suspends while the request runs.
     */
    suspend fun loadOverlayBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val request = ImageRequest.Builder(context).data(url).build()
        val drawable = context.imageLoader.execute(request).drawable
        if (drawable != null) {
            val bitmap = drawable.toBitmapOrNull(4)
            if (bitmap != null) {
                return bitmap.toOverlayBitmap()
            }
        }
        return null
    }

    /**
     * A pending uri wins and goes straight to cb. Otherwise the bitmap is saved on IO first and cb
     * runs on Main with the saved uri. With neither, cb is never called.
     */
    fun withSelfieUri(selfie: Bitmap?, cb: (Uri) -> Unit) {
        val uri = pendingSelfieUri
        when {
            uri != null -> cb(uri)
            selfie != null -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val savedUri = selfieRepository.saveSelfie(selfie)

                    withContext(Dispatchers.Main) {
                        cb(savedUri)
                    }
                }
            }
        }
    }

    /**
     * A failure of the list load is posted to error instead of escaping the coroutine.
     */
    init {
        viewModelScope.launch {
            runCatching {
                selfieRepository.loadSelfieList()
                overlays.value = selfieRepository.loadOverlays()
            }.onFailure {
                _error.postValue(it)
            }
        }
    }

}
