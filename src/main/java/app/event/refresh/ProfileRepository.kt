package app.event.refresh

import app.analytics.AnalyticsParams
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.analytics.FirebaseTracker
import app.data.db2.EventSettingsDao
import app.data.db2.ParticipantRepository
import app.data.db2.TimingRepository
import app.dispatch.AnalyticsEvent
import app.prefs.AppPreferences
import app.util.apiCatching
import app.weatherkit.ProfileApi
import com.google.common.util.concurrent.shouldBackupPreferences
import app.profile.OnboardingFinished
import app.profile.OnboardingNoPart
import app.profile.ProfileResult
import network.ApiResponse
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile

/**
 * Pairs ProfileApi calls with the local profile and participant stores.
 */
class ProfileRepository(
    val profileApi: ProfileApi,
    val profileDao: TimingRepository,
    val participantDao: ParticipantRepository,
    val settingsDao: EventSettingsDao,
    val analytics: FirebaseTracker,
) {

    /**
     * Observe the profile
     */
    fun observeProfile() = profileDao.observeProfile()

    /**
     * Get the profile
     */
    suspend fun getProfile() = profileDao.getProfile()

    /**
     * Fetch the profile; when that is refused with 403, clear the local profile
     * and sync the unique identifier instead
     */
    suspend fun syncUniqueIdentifier() = apiCatching { profileApi.getProfile() }.let { response ->
        if (response.error?.code != 403) return@let response
        // Only a 403 reaches here; success and other errors return the fetch response unchanged.
        // The local profile is deleted before syncing, so it stays gone even if the sync fails.
        clearProfile()
        // Null when no identifier is stored; the map then carries a null value.
        val uniqueIdentifier = shouldBackupPreferences.getString("unique_identifier", null)
        // The sync result, not the 403 response, becomes the return value.
        apiCatching { profileApi.sync(mutableMapOf("unique_identifier" to uniqueIdentifier)) }
    }

    /**
     * Update the profile
     *
     * @param syncParticipant Should we sync the active participant
     */
    suspend fun updateProfile(profile: Profile, syncParticipant: Boolean) {
        profile.eventSettings?.newsletter?.let {
            AppPreferences.accessToken = null
        }
        profileDao.insertProfile(profile)

        // The participant is written only when requested and present; otherwise the stored one is
        // left as it is.
        if (syncParticipant) {
            profile.participant?.let {
                participantDao.insertParticipant(it)
            }
        }
    }

    /**
     * Clear the profile
     */
    suspend fun clearProfile() = profileDao.deleteProfile()

    /**
     * Toggle the newsletter setting
     */
    suspend fun setNewsletter(enabled: Boolean) = run {
        val settings = mutableMapOf(
            "event_settings" to mutableMapOf(
                "newsletter" to enabled
            )
        )
        // If enabled, sync newsletter
        if (enabled) {
            // Only enabling calls updateNewsletter; disabling goes through the settings update
            // alone.
            val profileSettings = mapOf(
                "newsletter" to true
            )
            // Not wrapped in apiCatching, so a failure here throws and skips the analytics event
            // and the settings update.
            profileApi.updateNewsletter(profileSettings)
            analytics.track(
                AnalyticsEvent(
                    "event_newsletter",
                    AnalyticsParams()
                )
            )
        }

        // Update event settings
        updateEventSettings(settings)
    }

    /**
     * Toggle the push notifications settings
     */
    suspend fun setNotificationSettings(
        generalUpdates: Boolean,
        liveTrackingUpdates: Boolean
    ) = updateEventSettings(
        mutableMapOf(
            "event_settings" to mutableMapOf(
                "general_updates" to generalUpdates,
                "live_tracking_updates" to liveTrackingUpdates
            )
        )
    )

    /** settings: one flag for both push updates (general and live tracking), as SettingSaver sends it. */
    suspend fun setNotificationSettings(enabled: Boolean) = setNotificationSettings(enabled, enabled)

    /**
     * Update the event settings
     */
    suspend fun updateEventSettings(apiSettings: Map<String, Any>) =
        apiCatching { profileApi.updateSettings(apiSettings) }

    /**
     * Fetches the profile, stores it, and says whether its onboarding is finished: it is once the
     * profile's event settings have reached the last part.
     */
    /** settings: uploads the JPEG [image] as the profile's avatar; gives the profile the server keeps. */
    suspend fun uploadAvatar(image: ByteArray): Profile = profileApi.uploadAvatar(
        okhttp3.MultipartBody.Part.createFormData("image", "avatar.jpg", image.toRequestBody("image/jpeg".toMediaType()))
    )

    suspend fun checkProfile(): ApiResponse<ProfileResult> = apiCatching {
        val profile = profileApi.getProfile()
        updateProfile(profile, false)
        if (profile.eventSettings?.onboardingPart == OnboardingPart.Second) {
            OnboardingFinished(profile)
        } else {
            OnboardingNoPart(profile)
        }
    }

    // livemap: the live map's profile (RaceDetailViewModel)
    /** The stored profile, following its changes. */
    fun profile() = observeProfile()

    /** Fetches the profile from the server and stores it. */
    suspend fun refreshProfile(): ApiResponse<nu.veldezo.event_core.data.model.Profile> =
        apiCatching { profileApi.getProfile() }.also { response -> response.data?.let { profileDao.insertProfile(it) } }

    // refresh: what the first-commit resume objects (MapContinuation, StateContinuation) re-enter
    /** The profile's event settings: fetched again (and stored) when [refresh], else the stored ones. */
    suspend fun loadSettings(refresh: Boolean) =
        (if (refresh) refreshProfile().data else profileDao.getProfile())?.eventSettings

    /** The onboarding state of the stored profile. */
    suspend fun loadState(): OnboardingPart? = profileDao.getProfile()?.eventSettings?.onboardingPart
}
