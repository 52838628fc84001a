package app.event.refresh

import api.GpsApi
import api.PassingApi
import app.data.db2.ParticipantDao
import dao.EventDao
import dao.PassingDao
import network.ApiResponse
import nu.veldezo.event_core.data.model.LivePassing
import request.safeApiCall
import kotlinx.coroutines.flow.map
import time.Time

/**
 * Fetches the passings of the event and its participants through [passingApi]. The provider also
 * hands it the event, passing and participant DAOs and the GPS API, which no fetch here reads.
 */
class PassingRepository(
    eventDao: EventDao,
    passingDao: PassingDao,
    participantDao: ParticipantDao,
    private val passingApi: PassingApi,
    private val gpsApi: GpsApi,
) {
    /** Fetches the passings of the participant [participantId]. */
    suspend fun fetchParticipantPassings(participantId: Long): ApiResponse<List<LivePassing>> =
        safeApiCall { passingApi.getParticipantPassings(participantId, Time.now()) }

    /**
     * Fetches the participants' latest live passings from the GPS server; livemap: kept for
     * [observeLivePassings].
     */
    suspend fun fetchPassings(): ApiResponse<List<LivePassing>> =
        safeApiCall { gpsApi.getPassings(Time.now()) }.also { response -> response.data?.let { livePassings.postValue(it) } }

    // livemap: the live map's passings
    private val livePassings = androidx.lifecycle.MutableLiveData<List<LivePassing>>()

    /** The latest live passings [fetchPassings] got in the race [raceId]. */
    /** dispatch: the live passings of race [raceId], as the sheet's first-commit mapping names them. */
    fun getLivePassings(raceId: Long) = observeLivePassings(raceId)

    fun observeLivePassings(raceId: Long): androidx.lifecycle.LiveData<List<LivePassing>> =
        androidx.lifecycle.MediatorLiveData<List<LivePassing>>().apply {
            addSource(livePassings) { passings -> value = passings.filter { it.raceId.toLong() == raceId } }
        }

    // replay: each participant's recorded passings, as fetched
    private val replays = kotlinx.coroutines.flow.MutableStateFlow<Map<Long, List<nu.veldezo.event_core.data.model.ReplayPassing>>>(emptyMap())

    /** Fetches the recorded passings of [participantId] and keeps them for [observeReplay]. */
    suspend fun getLivePassing(participantId: Long): ApiResponse<List<nu.veldezo.event_core.data.model.ReplayPassing>> =
        safeApiCall { passingApi.getReplayPassings(participantId) }
            .also { response -> response.data?.let { replays.value = replays.value + (participantId to it) } }

    /** The fetched recorded passings of each of [participantIds] that has some. */
    fun observeReplay(participantIds: List<Long>): kotlinx.coroutines.flow.Flow<List<app.event.ui.ParticipantPassings>> =
        replays.map { held -> participantIds.mapNotNull { id -> held[id]?.let { app.event.ui.ParticipantPassings(id, it) } } }
}
