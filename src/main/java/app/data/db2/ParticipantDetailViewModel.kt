package app.data.db2

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.d_2
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant
import room.RoomSqlQuery

/**
 * A participant read of [repository]: kind 4 turns the first row of [query] (a `participant` row)
 * into a [Participant], or gives null when there is no row. The query is released afterwards.
 * JSON and time columns go through the repository's type converters; a required column that is
 * NULL, or that converts to null, throws IllegalStateException.
 */
class ParticipantDetailViewModel(
    val repository: ParticipantRepository,
    val query: RoomSqlQuery,
    val kind: Int,
) : Callable<Participant?> {

    override fun call(): Participant? {
        require(kind == 4) { "No participant read of kind $kind" }
        val cursor = d_2.F(repository.database, query, false)
        try {
            return if (cursor.moveToFirst()) readParticipant(cursor) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun readParticipant(cursor: Cursor): Participant {
        val converters = ParticipantRepository.getConverter(repository)
        fun text(column: String): String? {
            val index = g_2.o(cursor, column)
            return if (cursor.isNull(index)) null else cursor.getString(index)
        }
        fun flag(column: String): Boolean? {
            val index = g_2.o(cursor, column)
            return if (cursor.isNull(index)) null else cursor.getInt(index) != 0
        }
        fun <T> required(value: T?, column: String): T =
            value ?: throw IllegalStateException("Expected NON-NULL '$column', but it was NULL.")

        val currentPositionIndex = g_2.o(cursor, "current_position")
        val orderIndex = g_2.o(cursor, "order")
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
            currentPosition = if (cursor.isNull(currentPositionIndex)) null else cursor.getInt(currentPositionIndex),
            gender = text("gender"),
            state = ParticipantRepository.stateFromString(repository, required(text("state"), "state")),
            positions = required(converters.toPositions(text("positions")), "positions"),
            speed = cursor.getDouble(g_2.o(cursor, "speed")),
            isFollowing = flag("is_following") == true,
            isLinkedParticipant = flag("is_linked_participant") == true,
            profile = converters.toParticipantProfile(text("profile")),
            event = converters.toParticipantEvent(text("event")),
            race = converters.toRace(text("race")),
            lastPassing = converters.toLastPassing(text("last_passing")),
            pausedAt = converters.toZonedDateTime(text("paused_at")),
            order = if (cursor.isNull(orderIndex)) null else cursor.getInt(orderIndex),
            gpsEnabled = flag("gps_enabled"),
            canBeFollowed = flag("can_be_followed"),
            tracxPlus = flag("tracx_plus"),
        )
    }
}
