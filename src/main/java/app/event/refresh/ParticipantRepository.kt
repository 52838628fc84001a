package app.event.refresh

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.weatherkit.ParticipantApi
import app.weatherkit.ParticipantList
import callbacks.DaoCallable
import dao.LivePassingDao
import dao.LivePassingWriteCallable
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantQueryCallable
import dao.ParticipantSplitsDao
import dao.ParticipantSplitsQueryCallable
import java.time.ZonedDateTime
import network.ApiResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status
import request.safeApiCall
import tasks.DaoTask
import time.Time

class ParticipantRepository(
    val participantApi: ParticipantApi,
    val participantDao: ParticipantDao,
    val participantSplitsDao: ParticipantSplitsDao,
    val participantMultiSportStatsDao: ParticipantMultiSportStatsDao,
    val livePassingDao: LivePassingDao,
) {
    /** The DAO that the participant's sponsor stats are stored with. */
    val dao: ParticipantMultiSportStatsDao get() = participantMultiSportStatsDao

    suspend fun syncParticipant(participantId: Long): ApiResponse<Participant> {
        val response = safeApiCall { loadParticipant(participantId) }
        val participant: Participant
        when (response.status) {
            Status.SUCCESS -> {
                // A successful response without data is returned unchanged. That skips both the
                // local update and the live passing write.
                participant = response.data ?: return response
                updateParticipantFromServer(participant)
            }
            // On error nothing is written locally. The stored participant and live passing data
            // stay as they were.
            Status.ERROR -> return response
        }
        // Writes the participant's live passing data after a successful refresh
        CoroutinesRoom.execute(
            livePassingDao.db,
            true,
            LivePassingWriteCallable(livePassingDao, participant.startNumber, participant.raceId)
        )
        return response
    }

    /**
     * Stores a participant received from the server, keeping the isFollowing value of the stored copy
     */
    suspend fun updateParticipantFromServer(serverParticipant: Participant) {
        val existingParticipant = participantDao.getById(serverParticipant.id)
        // isFollowing is kept only locally, so the stored value overrides the server's. It becomes
        // false when no row exists yet.
        val updatedParticipant = serverParticipant.copy(isFollowing = existingParticipant?.isFollowing ?: false)
        participantDao.update(updatedParticipant)
    }

    /** participants: the first page of those matching [query] (all when null) in the race [raceId] (all when null). */
    suspend fun getParticipantsPagedList(query: String?, raceId: Long?) = safeApiCall { participantApi.getParticipants(query, raceId) }

    /** participants: the page that [pageKey], a page's next link, names. */
    suspend fun getParticipantsPage(pageKey: String) = safeApiCall { participantApi.getParticipantsPage(pageKey) }

    fun observeFollowedParticipants(): LiveData<List<Participant>> {
        // is_following is tested as a boolean column. The list is ordered by start number, not by
        // `order`.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant WHERE is_following ORDER BY start_number",
            0
        )
        return participantDao.db.invalidationTracker.createLiveData(
            arrayOf("participant"),
            false,
            ParticipantQueryCallable(participantDao, query, 1)
        )
    }

    fun observeParticipantsByRace(raceId: Long): LiveData<List<Participant>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant WHERE is_following AND race_id=? ORDER BY `order`",
            1
        )
        query.bindLong(1, raceId)
        // The false flag means the query is not run in a transaction. It re-runs on every change
        // to the participant table.
        return participantDao.db.invalidationTracker.createLiveData(
            arrayOf("participant"),
            false,
            ParticipantQueryCallable(participantDao, query, 2)
        )
    }

    suspend fun getParticipantsByRace(raceId: Long): List<Participant> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant WHERE is_following AND race_id=? ORDER BY `order`",
            1
        )
        query.bindLong(1, raceId)
        // CoroutinesRoom cancels the running query through this signal if the calling coroutine is
        // cancelled.
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(
            participantDao.db,
            false,
            signal,
            ParticipantQueryCallable(participantDao, query, 3)
        )
    }

    /** The participant [participantId] of the race [raceId] (any race when null), from the server. */
    suspend fun getParticipantsByRace(participantId: Long, raceId: Long?): ApiResponse<Participant> =
        safeApiCall { participantApi.getParticipantOfRace(participantId, raceId, Time.now()) }

    suspend fun insertParticipant(it: Participant) {
        participantDao.insertParticipant(it)
    }

    suspend fun deleteParticipantsNotIn(participants: List<Participant>) {
        participantDao.deleteParticipantsNotIn(participants)
    }

    suspend fun insertParticipants(participants: ArrayList<Participant>) {
        // The whole list is written in one transaction, so a failure stores none of it.
        CoroutinesRoom.execute(participantDao.db, true, DaoCallable(participants, 24, participantDao))
    }

    suspend fun deleteParticipants() {
        // The delete runs inside a transaction.
        CoroutinesRoom.execute(participantDao.db, true, DaoTask(9, participantDao))
    }

    /**
     * dispatch: the participant's stored splits row ([observeParticipantSplits]), as the sheet's
     * first-commit mapping reads it. (`ParticipantDetailFunction` calls it `getParticipant`, the name
     * under which the race and replay view models read the participant: one name cannot give both.)
     */
    fun getStoredSplits(participantId: Long): LiveData<app.event.ui.ParticipantSplits?> =
        observeParticipantSplits(participantId).map { splits -> (splits as List<*>?)?.let { app.event.ui.ParticipantSplits(participantId, it) } }

    fun observeParticipantSplits(participantId: Long): LiveData<*> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant_splits WHERE participantId=? LIMIT 1",
            1
        )
        query.bindLong(1, participantId)
        return participantSplitsDao.db.invalidationTracker.createLiveData(
            arrayOf("participant_splits"),
            false,
            ParticipantSplitsQueryCallable(participantSplitsDao, query, 1)
        )
    }

    /**
     * Fetches the participant's splits and stores them as its `participant_splits` row, which
     * [observeParticipantSplits] reads; a failed fetch leaves the stored splits as they were.
     */
    suspend fun syncParticipantSplits(participantId: Long) = safeApiCall {
        participantApi.getParticipantSplits(participantId).also { splits ->
            val type = com.squareup.moshi.Types.newParameterizedType(List::class.java, nu.veldezo.event_core.data.model.SportSplits::class.java)
            val json = core.CoreModule.moshi.adapter<List<nu.veldezo.event_core.data.model.SportSplits>>(type).toJson(splits)
            CoroutinesRoom.execute(participantSplitsDao.db, true, java.util.concurrent.Callable {
                participantSplitsDao.db.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO participant_splits (participantId, splits) VALUES (?, ?)",
                    arrayOf<Any>(participantId, json),
                )
            })
        }
    }

    // plus: the race view model's participant calls
    /** The stored participant [participantId], after fetching it once from the server. */
    fun getParticipant(participantId: Long): LiveData<Participant?> = liveData {
        syncParticipant(participantId)
        emitSource(observeParticipant(participantId))
    }

    /** Fetches the participant [participantId] again and stores it (see [syncParticipant]). */
    suspend fun refreshParticipant(participantId: Long) = syncParticipant(participantId)

    /** tracking: the stored participant [participantId], as the database holds it. */
    fun observeParticipant(participantId: Long): LiveData<Participant?> = participantDao.observeById(participantId)

    fun getParticipantAsync(participantId: Long) = liveData {
        // This block runs when the LiveData becomes active. It emits a single sync response, which
        // can be an error.
        emit(syncParticipant(participantId))
    }

    /** Unfollows the participant [participantId] at the server and stores the participant it returns. */
    suspend fun unfollowParticipant(participantId: Long) =
        safeApiCall { participantApi.unfollowParticipant(participantId, Time.now()).also { participantDao.update(it) } }

    suspend fun refreshFollowedParticipants(): ApiResponse<List<Participant>> {
        // The timestamp is taken once before the request starts.
        val timestamp = Time.now()
        return safeApiCall {
            val participants = participantApi.getFollowedParticipants(timestamp)
            // Participants are stored only after the request has returned them.
            insertParticipants(ArrayList(participants))
            participants
        }
    }

    suspend fun updatePincode(participantId: Long, pincode: String): ApiResponse<Participant> {
        val body = mutableMapOf("pincode" to pincode)
        return safeApiCall {
            // The returned participant is stored as received. Unlike updateParticipantFromServer,
            // its isFollowing is not carried over from the stored copy.
            participantApi.updatePincode(participantId, Time.now(), body).also { insertParticipant(it) }
        }
    }

    suspend fun updatePassingTime(
        participantId: Long,
        passingTime: ZonedDateTime,
        reset: Boolean,
        gunshot: Boolean,
    ): ApiResponse<Participant> {
        val body = mapOf(
            "passing_time" to passingTime,
            "reset" to reset,
            "gunshot" to gunshot,
        )
        // passing_time is passed as a ZonedDateTime. reset and gunshot go alongside it in the same
        // body.
        return safeApiCall { fetchPassingTime(participantId, body) }
    }

    suspend fun setGpsEnabled(
        participantId: Long,
        enabled: Boolean,
    ): ApiResponse<Participant> {
        val body = mutableMapOf(
            "gps_enabled" to enabled,
        )
        return safeApiCall {
            participantApi.updateGpsEnabled(participantId, Time.now(), body).also { insertParticipant(it) }
        }
    }


    /** The participants the user follows in the event [eventId], from the server. */
    suspend fun getFollowings(eventId: Long): ApiResponse<ParticipantList> =
        safeApiCall { participantApi.getFollowings(eventId) }

    // refresh: what the first-commit resume objects (ParticipantContinuation, FollowingRefresh) re-enter
    /** Loads [participant] again from the server and stores it, keeping its local follow flag. */
    suspend fun updateParticipant(participant: Participant?): Participant =
        loadParticipant(participant!!.id).also { updateParticipantFromServer(it) }

    /** Marks the stored participants [participantIds] as followed (FollowingRefresh). */
    suspend fun insertParticipants(participantIds: List<Long>) {
        CoroutinesRoom.execute(participantDao.db, true, java.util.concurrent.Callable {
            participantIds.chunked(999).forEach { chunk ->
                val statement = participantDao.db.compileStatement(
                    "UPDATE participant SET is_following = 1 WHERE id IN (${chunk.joinToString(",") { "?" }})"
                )
                statement.use {
                    chunk.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                    statement.executeUpdateDelete()
                }
            }
        })
    }

    /** Removes the stored participants that are not among [followers] (FollowingRefresh). */
    suspend fun deleteParticipants(followers: List<Participant>) = deleteParticipantsNotIn(followers)

    // livemap: the live map's participants
    companion object {
        /** Fetches the current event's participants, page by page, and stores them. */
        suspend fun syncAll(repository: ParticipantRepository): ApiResponse<List<Participant>> {
            var response = repository.getParticipantsPagedList(null, null)
            val all = ArrayList<Participant>()
            while (true) {
                val page = response.data ?: return ApiResponse(response.status, null, response.error)
                all.addAll(page.items)
                val next = page.pagination?.links?.next ?: break
                response = repository.getParticipantsPage(next)
            }
            repository.insertParticipants(all)
            return ApiResponse(Status.SUCCESS, all, null)
        }
    }
}
