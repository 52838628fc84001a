package app.event.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.data.db2.QueryCallable
import app.data.db2.RaceDao
import nu.veldezo.event_core.data.model.Race
import api.RaceApi
import network.ApiResponse
import request.safeApiCall

/** Reads the races of the event from the database through [raceDao]. */
class RaceRepository(private val raceDao: RaceDao) {

    /** The race endpoints of the event API; set when the repository also reads races from the server. */
    private var raceApi: RaceApi? = null

    constructor(raceDao: RaceDao, raceApi: RaceApi) : this(raceDao) {
        this.raceApi = raceApi
    }

    /**
     * The races of the event [eventId] from the server, with the parts named by [include] (for
     * example "route") and, when [paginate], a page at a time.
     */
    suspend fun getRaces(eventId: Long, include: String, paginate: Boolean): ApiResponse<List<Race>> =
        safeApiCall { raceApi!!.getRaces(eventId, include, paginate) }

    /**
     * The race with [raceId], or null while it is not stored; the value follows every change to
     * the race table.
     */
    fun getRace(raceId: Long): LiveData<Race?> =
        raceDao.__db.invalidationTracker.createLiveData(arrayOf("race"), false) {
            // A new query for each read: the read releases its query back to the pool.
            val query = J2.h_2.a(1, "SELECT * FROM race WHERE id=?")
            query.bindLong(1, raceId)
            QueryCallable(raceDao, query, 3).call() as Race?
        }

    // tracking: the map's race
    /**
     * The race [raceId] as stored, else as the server lists it among the races of the current
     * event (EventState's id); null when neither has it.
     */
    fun observeRace(raceId: Long): LiveData<Race?> = liveData {
        val listed = raceApi?.let {
            getRaces(event.state.EventState.getRaceId(), "route,timelines", false).data?.firstOrNull { it.id == raceId }
        }
        emitSource(getRace(raceId).map { it ?: listed })
    }

    // livemap: the live map's races (RaceDetailViewModel)
    private val fetchedRaces = androidx.lifecycle.MutableLiveData<List<Race>>()

    /** The races [fetchRaces] got last from the server. */
    @Suppress("UNCHECKED_CAST")
    fun races(): LiveData<Any?> = fetchedRaces as LiveData<Any?>

    /** Fetches the races of the event [eventId] as [getRaces] does and keeps them for [races]. */
    suspend fun fetchRaces(eventId: Long, include: String, paginate: Boolean): ApiResponse<List<Race>> =
        getRaces(eventId, include, paginate).also { response ->
            response.data?.let { if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) fetchedRaces.value = it else fetchedRaces.postValue(it) }
        }

    /** Fetches the race [raceId] among the current event's races. */
    suspend fun fetchRace(raceId: Long): ApiResponse<List<Race>> =
        fetchRaces(event.state.EventState.getRaceId(), "route,timelines", false)

    /** The race [raceId] as the server gave it last (see [races]), else as [observeRace] has it. */
    fun observeRaceLive(raceId: Long): LiveData<Race?> =
        androidx.lifecycle.MediatorLiveData<Race?>().apply {
            val stored = observeRace(raceId)
            addSource(stored) { value = fetchedRaces.value?.firstOrNull { it.id == raceId } ?: it }
            addSource(fetchedRaces) { races -> races.firstOrNull { it.id == raceId }?.let { value = it } }
        }

    // refresh: what the first-commit resume object StateForAContinuation re-enters
    /** Fetches the current event's races again (see [races]). */
    suspend fun refresh() = fetchRaces(event.state.EventState.getRaceId(), "route,timelines", false)

    // plus: the race's sport splits, as the race view model reads them
    private val splits = HashMap<Long, androidx.lifecycle.MutableLiveData<List<nu.veldezo.event_core.data.model.SportSplits>>>()

    /** The splits of the race [raceId] as [refreshSplits] got them last; empty before. */
    @Synchronized
    fun getSplits(raceId: Long): androidx.lifecycle.MutableLiveData<List<nu.veldezo.event_core.data.model.SportSplits>> =
        splits.getOrPut(raceId) { androidx.lifecycle.MutableLiveData(emptyList()) }

    /** Fetches the splits of the race [raceId] from the server and hands them to [getSplits]. */
    suspend fun refreshSplits(raceId: Long) = safeApiCall {
        raceApi!!.getSplits(raceId).also { getSplits(raceId).postValue(it) }
    }
}
