package app.startup

import app.event.refresh.ParticipantRepository
import network.ApiResponse
import nu.veldezo.event_core.data.model.Participant
import request.safeApiCall
import time.Time

/**
 * Follows the participant on the server, with the [pincode] a protected participant needs, and
 * stores the participant the server returns.
 */
suspend fun ParticipantRepository.followParticipant(participantId: Long, pincode: String?): ApiResponse<Participant> =
    safeApiCall {
        participantApi.followParticipant(participantId, Time.now(), mapOf("pincode" to pincode))
            .also { insertParticipant(it) }
    }

/** Unfollows the participant on the server and stores the participant the server returns. */
suspend fun ParticipantRepository.unfollowParticipant(participantId: Long): ApiResponse<Participant> =
    safeApiCall {
        participantApi.unfollowParticipant(participantId, Time.now()).also { insertParticipant(it) }
    }
