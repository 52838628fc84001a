package app.event.refresh

import androidx.room.withTransaction
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.db2.ParticipantRepository
import app.data.db2.TimingRepository
import db.support.TypeConverters
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/*
 * The profile table (`profile`, a single row) read and written through the profile store: rows go
 * in with its insert adapter, are cleared with its cleanup statement and are read back with the
 * database's type converters.
 */

private const val SELECT_PROFILE = "SELECT * FROM profile LIMIT 1"

/** The stored profile, re-read whenever the profile table changes; null while none is stored. */
fun TimingRepository.observeProfile(): LiveData<Profile?> =
    database.invalidationTracker.createLiveData(arrayOf("profile"), false, Callable { readProfile() })

/** The stored profile, or null. */
suspend fun TimingRepository.getProfile(): Profile? =
    CoroutinesRoom.execute(database, false, android.os.CancellationSignal(), Callable { readProfile() })

/** Writes [profile] over the stored one with the same id (or adds it). */
suspend fun TimingRepository.insertProfile(profile: Profile) {
    database.withTransaction { dao.insert(profile) }
}

/** Removes the stored profile. */
suspend fun TimingRepository.deleteProfile() {
    database.withTransaction {
        val statement = cleanupStatement.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            cleanupStatement.release(statement)
        }
    }
}

/** Writes [participant] over the stored one with the same id (or adds it), in one transaction. */
suspend fun ParticipantRepository.insertParticipant(participant: Participant) {
    database.withTransaction { dao.insert(participant) }
}

private fun TimingRepository.readProfile(): Profile? {
    val query = RoomSQLiteQuery.acquire(SELECT_PROFILE, 0)
    val cursor = database.query(query)
    try {
        return if (cursor.moveToFirst()) readProfile(cursor, lazyValue.value as TypeConverters) else null
    } finally {
        cursor.close()
        query.release()
    }
}

private fun readProfile(cursor: Cursor, converters: TypeConverters): Profile {
    fun text(column: String): String? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }
    fun required(column: String): String =
        text(column) ?: throw IllegalStateException("Expected NON-NULL '$column', but it was NULL.")
    fun number(column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))

    return Profile(
        id = number("id"),
        firstName = required("first_name"),
        lastName = required("last_name"),
        dateOfBirth = text("date_of_birth")?.let(java.time.LocalDate::parse),
        email = text("email"),
        country = text("country"),
        pincode = text("pincode"),
        gender = text("gender")?.let { key -> nu.veldezo.shared.data.model.Gender.values().firstOrNull { it.key == key } },
        avatarUrl = text("avatar_url"),
        isPrivate = number("is_private") != 0L,
        newsletter = number("newsletter") != 0L,
        eventSettings = converters.toEventSettings(text("event_settings")),
        participant = converters.toParticipant(text("participant")),
        followingCount = number("following_count").toInt(),
        followersCount = number("followers_count").toInt(),
    )
}
