/*
 * Records a passing time for the current profile's participant, then updates GPS tracking and
 * refreshes passings. Each suspend method reads the profile and sends the current time under
 * "passing_time" through a participant repository call. On success it syncs, starts or stops the
 * GPS track; on error it hands the error to the callback and returns before fetching. Otherwise it
 * fetches passings: just this participant's in uploadPassing, all of them in the other two.
 */
package app.startup2

import app.datetime.DateTimeUtils
import app.event.refresh.GpsLiveTrackingRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.PassingRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.startParticipantTracking
import app.event.refresh.stopParticipantTracking
import app.event.refresh.updateParticipantTimes
import app.feature.compose.MultiLambda
import app.feature.tracking.TrackingErrorHandler
import app.network.unwrap
import kotlinx.coroutines.coroutineScope
import nu.veldezo.shared.data.network.Status

class PassingUploader(
    val passingRepository: PassingRepository,
    private val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val participantsRepository: ParticipantRepository,
    private val profileRepository: ProfileRepository,
) {
    suspend fun uploadPassing(onError: MultiLambda) {
        // With no profile, or a profile without a participant, this returns quietly and the error
        // callback is not called.
        val participant = profileRepository.getProfile()?.participant ?: return

        val now = DateTimeUtils.now()
        val result = participantsRepository.updateParticipantTimes(participant.id, mapOf("passing_time" to now))
        when (result.status) {
            Status.SUCCESS -> gpsLiveTrackingRepository.syncTrack()
            Status.ERROR -> {
                // When the error is null the handler is skipped, but the method still returns.
                result.error?.let { onError(it) }
                return
            }
        }
        // coroutineScope suspends until the fetch completes; the unwrapped value is discarded
        // rather than returned.
        coroutineScope {
            passingRepository.fetchParticipantPassings(participant.id).unwrap()
        }
    }

    suspend fun uploadPassingAndTrack(onError: TrackingErrorHandler) {
        val participant = profileRepository.getProfile()?.participant ?: return

        val now = DateTimeUtils.now()
        // Same flow as uploadPassing, except success starts the GPS track and the follow-up fetch
        // covers all passings.
        val result = participantsRepository.startParticipantTracking(participant.id, mapOf("passing_time" to now))
        when (result.status) {
            Status.SUCCESS -> gpsLiveTrackingRepository.startTrack()
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        coroutineScope {
            passingRepository.fetchPassings().unwrap()
        }
    }

    suspend fun uploadPassingAndStop(onError: TrackingErrorHandler) {
        val participant = profileRepository.getProfile()?.participant ?: return

        val now = DateTimeUtils.now()
        // Mirrors uploadPassingAndTrack, using stopParticipantTracking and stopTrack in place of
        // the start calls.
        val result = participantsRepository.stopParticipantTracking(participant.id, mapOf("passing_time" to now))
        when (result.status) {
            Status.SUCCESS -> gpsLiveTrackingRepository.stopTrack()
            Status.ERROR -> {
                result.error?.let { onError(it) }
                return
            }
        }

        coroutineScope {
            passingRepository.fetchPassings().unwrap()
        }
    }
}
