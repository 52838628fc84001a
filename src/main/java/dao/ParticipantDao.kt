package dao

import androidx.room.withTransaction
import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.db2.ParticipantRepository
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant

/**
 * The stored participants (`participant`). Rows are written through the participant store's insert
 * adapter and read back with its type converters.
 */
class ParticipantDao(val db: RoomDatabase) {
    /** The participant store of [db]: its insert adapter and column converters. */
    val store = ParticipantRepository(db)

    /** The stored participant with [id], or null. */
    suspend fun getById(id: Long): Participant? =
        CoroutinesRoom.execute(db, false, android.os.CancellationSignal(), Callable { readById(id) })

    /** The stored participant with [id], read again whenever the participant table changes. */
    fun observeById(id: Long): androidx.lifecycle.LiveData<Participant?> =
        db.invalidationTracker.createLiveData(arrayOf("participant"), false, Callable { readById(id) })

    private fun readById(id: Long): Participant? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM participant WHERE id=?", 1)
        query.bindLong(1, id)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) readParticipant(cursor) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Writes [participant] over the stored row with the same id (or adds it). */
    suspend fun update(participant: Participant) = insertParticipant(participant)

    suspend fun insertParticipant(participant: Participant) {
        db.withTransaction { store.dao.insert(participant) }
    }

    /** Writes all [participants] in the caller's transaction. */
    fun insertAll(participants: List<Participant>) = store.dao.insert(participants)

    /** Removes every stored participant whose id is not among [participants]. */
    suspend fun deleteParticipantsNotIn(participants: List<Participant>) {
        val ids = participants.map { it.id }
        db.withTransaction {
            val keep = ids.toHashSet()
            val stale = ArrayList<Long>()
            db.query("SELECT id FROM participant", null).use { cursor ->
                while (cursor.moveToNext()) cursor.getLong(0).let { if (it !in keep) stale.add(it) }
            }
            stale.chunked(999).forEach { chunk ->
                val placeholders = chunk.joinToString(",") { "?" }
                db.compileStatement("DELETE FROM participant WHERE id IN ($placeholders)").use { statement ->
                    chunk.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                    statement.executeUpdateDelete()
                }
            }
        }
    }

    /** Removes every stored participant, in the caller's transaction. */
    fun deleteAll() {
        db.compileStatement("DELETE FROM participant").use { it.executeUpdateDelete() }
    }

    /** The participant on the cursor's current row. */
    fun readParticipant(cursor: Cursor): Participant = readParticipant(cursor, store)
    /** livemap: the stored participant with [id], or null (the same as [getById]). */
    suspend fun getParticipant(id: Long): Participant? = getById(id)
}

/**
 * The participant on the cursor's current row of a `participant` query. JSON and time columns go
 * through [store]'s type converters; a required column that is NULL, or that converts to null,
 * throws IllegalStateException.
 */
fun readParticipant(cursor: Cursor, store: ParticipantRepository): Participant {
    val converters = ParticipantRepository.getConverter(store)
    fun text(column: String): String? {
        val index = g_2.o(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }
    fun flag(column: String): Boolean? {
        val index = g_2.o(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getInt(index) != 0
    }
    fun number(column: String): Int? {
        val index = g_2.o(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }
    fun <T> required(value: T?, column: String): T =
        value ?: throw IllegalStateException("Expected NON-NULL '$column', but it was NULL.")

    return Participant(
        id = cursor.getLong(g_2.o(cursor, "id")),
        firstName = required(text("first_name"), "first_name"),
        lastName = required(text("last_name"), "last_name"),
        chipCode = text("chip_code"),
        startNumber = text("start_number"),
        start = required(converters.toZonedDateTime(text("start")), "start"),
        rankingStart = converters.toZonedDateTime(text("ranking_start")),
        finishTime = converters.toZonedDateTime(text("finish_time")),
        raceId = cursor.getLong(g_2.o(cursor, "race_id")),
        raceDistance = cursor.getDouble(g_2.o(cursor, "race_distance")),
        currentPosition = number("current_position"),
        gender = text("gender"),
        state = ParticipantRepository.stateFromString(store, required(text("state"), "state")),
        positions = required(converters.toPositions(text("positions")), "positions"),
        speed = cursor.getDouble(g_2.o(cursor, "speed")),
        isFollowing = flag("is_following") == true,
        isLinkedParticipant = flag("is_linked_participant") == true,
        profile = converters.toParticipantProfile(text("profile")),
        event = converters.toParticipantEvent(text("event")),
        race = converters.toRace(text("race")),
        lastPassing = converters.toLastPassing(text("last_passing")),
        pausedAt = converters.toZonedDateTime(text("paused_at")),
        order = number("order"),
        gpsEnabled = flag("gps_enabled"),
        canBeFollowed = flag("can_be_followed"),
        tracxPlus = flag("tracx_plus"),
    )

}
