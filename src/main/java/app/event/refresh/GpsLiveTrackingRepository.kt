package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.db2.GpsSessionDao
import kotlinx.coroutines.Job

/**
 * The live GPS tracking of the user's participant: the participant id being tracked, or null while
 * no tracking runs. [gpsSessionDao] is the DAO the DI factory hands over; nothing is stored in it.
 */
class GpsLiveTrackingRepository(val gpsSessionDao: GpsSessionDao) {
    private val trackedParticipant = MutableLiveData<Long?>(null)

    /** The tracked participant id; null while tracking is off. */
    fun observe(): LiveData<Long?> = trackedParticipant

    /** The live track's locations of [participantId] are being synced: it is the one tracked. */
    fun trackParticipant(participantId: Long) {
        trackedParticipant.postValue(participantId)
    }

    /** Whether the live track runs: true after [startTrack], false after [stopTrack]. */
    private val trackActive = MutableLiveData(false)

    /** The value last given to [trackActive], applied or still pending on the main thread. */
    @Volatile
    private var trackActiveTarget = false

    /** The participants' sync that runs for the live track, if one does. */
    var activeSync: Job? = null

    /** The GPS session last saved, as the tracking state selector reads it (null while none was started). */
    fun trackingState(): LiveData<app.event.ui.EventTimelineEntity?> = savedSession

    /** The server started the participant's tracking: the live track runs. */
    fun startTrack() {
        trackActiveTarget = true
        trackActive.postValue(true)
    }

    /** The server stopped the participant's tracking: the live track and its sync stop. */
    fun stopTrack() {
        cancelActiveCoroutine()
        trackActiveTarget = false
        trackActive.postValue(false)
        trackedParticipant.postValue(null)
    }

    /** The server took a new passing: observers of the track read it again. */
    fun syncTrack() {
        trackActive.postValue(trackActiveTarget)
    }

    /** Waits until the sync under way has delivered the track's first locations. */
    suspend fun firstLocation() {
        activeSync?.join()
    }

    /** Waits until the sync under way returns (the startup's wait for ready). */
    suspend fun sync() = firstLocation()

    /** Cancels the sync under way, so that a forced sync replaces it. */
    fun cancelActiveCoroutine() {
        activeSync?.cancel()
        activeSync = null
    }

    // gps: what PassingDetector and ResumeTrackingCoroutine read and do.
    /** The participant whose live track runs, or null while none runs. */
    suspend fun getLastTimelineEntry(): Long? = if (trackActive.value == true) trackedParticipant.value else null

    /** The paused live track runs again. */
    suspend fun resume() = startTrack()

    // refresh: what the first-commit resume objects StateForDContinuation, StateForEContinuation re-enter
    /** Observers of the track read it again; returns the tracked participant, if tracking runs. */
    suspend fun refreshTracking(): Long? {
        syncTrack()
        return getLastTimelineEntry()
    }

    /** Waits for the sync under way, then has observers read the track again. */
    suspend fun syncTracking() {
        sync()
        syncTrack()
    }

    // tracking: the GPS session GpsSessionStarter saves and StartTimelineTrackingCoroutine reads.
    private var session: app.event.ui.EventTimelineEntity? = null
    private val savedSession = MutableLiveData<app.event.ui.EventTimelineEntity?>(null)

    /** The session store (this repository) under the name the session starter calls. */
    val converters: GpsLiveTrackingRepository get() = this

    /** Keeps [entity] as the current session; its participant is the one tracked. */
    suspend fun saveGpsSession(entity: app.event.ui.EventTimelineEntity) {
        session = entity
        savedSession.postValue(entity)
        trackParticipant(entity.participantId)
    }

    /** The session last saved, or null while none was started. */
    fun currentSession(): app.event.ui.EventTimelineEntity? = session
}
