package app.event.refresh

import network.ApiResponse
import nu.veldezo.event_core.data.model.Participant
import request.safeApiCall
import time.Time

/*
 * The participant calls of the GPS tracking flow: each sends [body] (the passing time) for the
 * participant and stores the participant the server returns, as the other participant updates do.
 */

/** Sends new times (such as `passing_time`) for the participant. */
suspend fun ParticipantRepository.updateParticipantTimes(
    participantId: Long,
    body: Map<String, Any?>,
): ApiResponse<Participant> = safeApiCall {
    participantApi.updatePassingTime(participantId, Time.now(), body).also { insertParticipant(it) }
}

/** Starts the participant's live tracking at the passing time in [body]. */
suspend fun ParticipantRepository.startParticipantTracking(
    participantId: Long,
    body: Map<String, Any?>,
): ApiResponse<Participant> = safeApiCall {
    participantApi.startTracking(participantId, Time.now(), body).also { insertParticipant(it) }
}

/** Stops the participant's live tracking at the passing time in [body]. */
suspend fun ParticipantRepository.stopParticipantTracking(
    participantId: Long,
    body: Map<String, Any?>,
): ApiResponse<Participant> = safeApiCall {
    participantApi.stopTracking(participantId, Time.now(), body).also { insertParticipant(it) }
}
