package app.sync2

import android.database.Cursor
import androidx.lifecycle.LiveData
import com.garnoro.close.persistence.CloseDatabase
import entity.Show
import java.util.Date
import java.util.concurrent.Callable

/** The reads of the chat database's `show` table that the chat screens observe. */
class ShowQueries(private val database: CloseDatabase) {

    /** The show [showId], re-read whenever the table changes; null while there is no such row. */
    fun getShow(showId: Long): LiveData<Show?> =
        database.invalidationTracker.createLiveData(arrayOf("show"), false, Callable {
            database.query("SELECT * FROM show WHERE id = ?", arrayOf<Any?>(showId)).use { cursor ->
                if (cursor.moveToFirst()) readShow(cursor) else null
            }
        })

    /** The show [showId] as stored now, or null when there is no such row; blocks, so not on the main thread. */
    fun findShow(showId: Long): Show? =
        database.query("SELECT * FROM show WHERE id = ?", arrayOf<Any?>(showId)).use { cursor ->
            if (cursor.moveToFirst()) readShow(cursor) else null
        }

    private fun readShow(c: Cursor): Show {
        fun text(name: String): String? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(name: String): Long = c.getLong(c.getColumnIndexOrThrow(name))
        fun date(name: String): Date? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else Date(c.getLong(it)) }
        return Show(
            long("id"),
            long("publisherId"),
            text("name"),
            text("eventType"),
            text("chatNickname"),
            date("startDateTime"),
            date("endDateTime"),
            long("displayStartDateTime") != 0L,
            text("venue"),
            text("optInText"),
            text("optOutText"),
            long("useServerSms") != 0L,
            text("smsInvitationMessage"),
            text("chatMessageBackgroundColor"),
            text("chatMessageTextColor"),
            long("inviteFriendsEnabled") != 0L,
            text("publicId"),
        )
    }
}
