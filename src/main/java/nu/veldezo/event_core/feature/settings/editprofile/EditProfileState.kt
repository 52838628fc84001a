package nu.veldezo.event_core.feature.settings.editprofile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseTracker
import app.settings.editprofile.ProfileViewModel
import app.settings.editprofile.SettingsAdapter
import app.util.apiCatching
import event.state.EventState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResponse
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The edit-profile screen's state on the form's view model: the profile photo being edited, the
 * rows of the profile's fields, whether the buttons are enabled, and where its analytics go.
 */

/** A profile photo picked or taken on this screen, held until it is cropped and uploaded. */
class ProfileImage(val image: Uri)

/** Where the screen's analytics events go: the tracker of the profile repository. */
class EditProfileTracker(val analytics: FirebaseTracker)

/** The screen's photo state, kept with the view model for as long as it lives. */
private class EditProfileImageState : AutoCloseable {
    val image = MutableLiveData<ProfileImage?>(null)
    override fun close() {}
}

private const val IMAGE_STATE_KEY = "nu.veldezo.event_core.feature.settings.editprofile.image"

private val ProfileViewModel.imageState: EditProfileImageState
    get() = getCloseable(IMAGE_STATE_KEY) ?: EditProfileImageState().also { addCloseable(IMAGE_STATE_KEY, it) }

/** The screen's analytics. */
val ProfileViewModel.tracker: EditProfileTracker
    get() = EditProfileTracker(profileRepository.analytics)

/** The photo picked or taken last; null when none is held. */
val ProfileViewModel.image: LiveData<ProfileImage?>
    get() = imageState.image

/** Holds [uri] as the photo being edited, or drops the held one when null. */
fun ProfileViewModel.setImage(uri: Uri?) {
    imageState.image.value = uri?.let(::ProfileImage)
    if (uri == null) {
        // Removing the photo clears it on the server as well.
        saveProfile { profileRepository.profileApi.sync(mapOf("avatar_url" to null)) }
    }
}

/**
 * Holds the cropped photo at [uri] and uploads it as the profile's avatar; a null [uri] (a crop
 * that gave nothing back) changes nothing.
 */
fun ProfileViewModel.setImageUri(uri: Uri?) {
    if (uri == null) return
    imageState.image.value = ProfileImage(uri)
    saveProfile {
        val resolver = EventState.context.contentResolver
        val bytes = withContext(Dispatchers.IO) {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } ?: throw IllegalStateException("Cannot read $uri")
        val body = bytes.toRequestBody("image/jpeg".toMediaType())
        profileRepository.profileApi.uploadAvatar(MultipartBody.Part.createFormData("image", "avatar.jpg", body))
    }
}

/** Runs [call] against the server while loading shows, and stores the profile it returns. */
private fun ProfileViewModel.saveProfile(call: suspend () -> Profile) {
    startLoading()
    viewModelScope.launch {
        try {
            val response: ApiResponse<Profile> = apiCatching { call() }
            val saved = response.data
            if (saved != null) {
                profileRepository.updateProfile(saved, syncParticipant = false)
                profileSaved.value = true
            } else {
                imageState.image.value = null
            }
        } finally {
            stopLoading()
        }
    }
}

/**
 * The rows of the screen for [profile]: name (1), e-mail (2), date of birth (3), country (4),
 * the profile photo (5), which can be removed, gender (6), password (7), role (8) and start number (9). The rows
 * that carry a [SettingsButtonAction] open their page through the first-commit
 * EditProfileActionHandler.
 */
fun ProfileViewModel.createProfileItems(profile: Profile): List<SettingsAdapter.Item> {
    val context = EventState.context
    return listOf(
        SettingsAdapter.Item(1L, context.getString(R.string.settings_edit_profile_name), profile.fullName, action = SettingsButtonAction.NAME),
        SettingsAdapter.Item(2L, context.getString(R.string.settings_edit_profile_email), profile.email, action = SettingsButtonAction.EMAIL),
        SettingsAdapter.Item(3L, context.getString(R.string.settings_edit_profile_date_of_birth), profile.dateOfBirth?.toString()),
        SettingsAdapter.Item(4L, context.getString(R.string.settings_edit_profile_country), profile.country),
        SettingsAdapter.Item(5L, context.getString(R.string.settings_edit_profile_image), profile.avatarUrl, removable = true),
        SettingsAdapter.Item(6L, context.getString(R.string.settings_action_gender), profile.gender?.let { context.getString(it.textRes) }, action = SettingsButtonAction.GENDER),
        SettingsAdapter.Item(7L, context.getString(R.string.settings_action_password), null, action = SettingsButtonAction.PASSWORD),
        SettingsAdapter.Item(8L, context.getString(R.string.settings_action_role), profile.eventSettings?.role?.name, action = SettingsButtonAction.ROLE),
        SettingsAdapter.Item(9L, context.getString(R.string.settings_action_start_number), profile.participant?.startNumber, action = SettingsButtonAction.START_NUMBER),
    )
}
