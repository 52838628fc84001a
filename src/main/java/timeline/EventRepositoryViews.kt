package timeline

import androidx.lifecycle.LiveData
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.insertParticipant
import app.event.refresh.insertProfile
import app.util.apiCatching
import network.ApiResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/*
 * The repositories' data under the names the event's view model reads it by.
 */

/** The followed participants, as stored. */
val ParticipantRepository.participants: LiveData<List<Participant>> get() = observeFollowedParticipants()

/** The signed-in profile, as stored; null when no one is signed in. */
val ProfileRepository.profile get() = observeProfile()

/** Fetches the followed participants from the server and stores them. */
suspend fun ParticipantRepository.refreshParticipants(): ApiResponse<List<Participant>> = refreshFollowedParticipants()

/**
 * Fetches the signed-in profile from the server and stores it; with [syncParticipant] the
 * participant linked to the profile is stored as well.
 */
suspend fun ProfileRepository.fetchProfile(syncParticipant: Boolean = false): ApiResponse<Profile> =
    apiCatching {
        profileApi.getProfile().also { profile ->
            profileDao.insertProfile(profile)
            if (syncParticipant) profile.participant?.let { participantDao.insertParticipant(it) }
        }
    }
