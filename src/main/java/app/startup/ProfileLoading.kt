package app.startup

import app.event.refresh.ProfileRepository
import network.ApiResponse
import nu.veldezo.event_core.data.model.Profile
import request.safeApiCall

/**
 * Fetches the profile and stores it, together with its participant.
 */
suspend fun ProfileRepository.loadProfile(): ApiResponse<Profile> =
    safeApiCall { profileApi.getProfile().also { updateProfile(it, true) } }
