package setup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.S_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import app.util.apiCatching
import app.util4.DateTimeConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResponse
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import viewmodel.ScopedViewModel
import java.io.File

/**
 * The profile photo page of the setup: the stored profile and its first name, the file the camera
 * writes into, and the upload of a cropped photo. [profileId] is set once an upload succeeded;
 * a failed one sets [errorMessage] and [showError].
 */
class ProfileSetupImageViewModel(
    private val application: Application,
    val profileRepository: ProfileRepository,
) : ScopedViewModel() {

    /** The stored profile, null while there is none. */
    val user: LiveData<Profile?> = profileRepository.observeProfile()

    val firstName: LiveData<String?> = user.map { it?.firstName }

    /** True while a photo is being uploaded. */
    val loading: LiveData<Boolean> = loadRunning

    private val mutableProfileId = MutableLiveData<Long?>()

    /** The id of the profile whose photo was uploaded; null until an upload succeeded. */
    val profileId: LiveData<Long?> = mutableProfileId

    private val mutableErrorMessage = MutableLiveEvent<Int>(1)

    /** The message of each failed upload, as a string resource, delivered once. */
    val errorMessage: LiveData<Int> = mutableErrorMessage

    private val mutableShowError = MutableLiveData(false)

    /** True after an upload failed, until the next upload starts. */
    val showError: LiveData<Boolean> = mutableShowError

    /** Asks the page to open the photo picker, once per request. */
    val openGallery: LiveData<Unit> = MutableLiveEvent<Unit>(1)

    /** Asks the page to open the document picker, once per request. */
    val openDocuments: LiveData<Unit> = MutableLiveEvent<Unit>(1)

    /** Navigation destinations for the setup host, each delivered once. */
    val navigationEvents: LiveData<Int> = MutableLiveEvent<Int>(1)

    /** The first-commit page's names: the profile, its avatar ([pageIndex]) and the two buttons' requests. */
    val profile: LiveData<Profile?> = user

    @JvmField
    val pageIndexData = S_2<String?>(null)

    val pageIndex: S_2<String?> = pageIndexData

    /** Set by a tap that asks for a photo (the camera or a file). */
    @JvmField
    val profileSetupData = S_2<Boolean>()

    /** Set by a tap that moves the setup on. */
    @JvmField
    val selectedRoleData = S_2<Boolean>()

    val titleRes: LiveData<Int?> = pageIndex.map {
        if (it.isNullOrEmpty()) R.string.profile_setup_image_title else R.string.profile_setup_image_title_named
    }

    val subtitleRes: LiveData<Int?> = pageIndex.map { R.string.profile_setup_image_subtitle }

    val buttonRes: LiveData<Int?> = pageIndex.map {
        if (it == null) R.string.profile_setup_image_add else R.string.profile_setup_image_next
    }

    val secondaryRes: LiveData<Int?> = pageIndex.map {
        if (it == null) R.string.profile_setup_skip else R.string.profile_setup_image_change
    }

    /** A new file in the app's cache for the camera to write into, as a content address. */
    fun getImageUri(context: Context): Uri {
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile("profile_", ".jpg", directory)
        return DateTimeConverter.getFileUri(file)
    }

    /**
     * Uploads the photo that the crop screen returned (the result's data address). Nothing is sent
     * without an address; an unreadable image or a failed call reports the generic error.
     */
    fun uploadProfilePhoto(data: Intent?) {
        uploadProfilePhoto(data?.data ?: return)
    }

    /** Uploads the photo at [uri] (the first-commit crop callback's form). */
    fun uploadProfilePhoto(uri: Uri) {
        viewModelScope.launch {
            mutableShowError.value = false
            startLoading()
            val bytes = withContext(Dispatchers.IO) {
                runCatching { application.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            }
            val response: ApiResponse<Profile>? = bytes?.let {
                apiCatching {
                    val part = MultipartBody.Part.createFormData(
                        "image",
                        "profile.jpg",
                        it.toRequestBody("image/*".toMediaType()),
                    )
                    profileRepository.profileApi.uploadAvatar(part)
                }
            }
            val profile = response?.takeIf { it.status == Status.SUCCESS }?.data
            if (profile != null) {
                profileRepository.updateProfile(profile, false)
                mutableProfileId.value = profile.id
            } else {
                mutableErrorMessage.value = R.string.common_error_generic
                mutableShowError.value = true
            }
            stopLoading()
        }
    }
}
