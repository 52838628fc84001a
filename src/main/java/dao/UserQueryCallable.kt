package dao

import Id.survey.UserDao
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import entities.UserData
import java.util.concurrent.Callable

/**
 * Runs [query] over the chat database's `user` table of [dao] and reads every row as a [UserData].
 * [kind] 1 is the screens' observed read, which keeps the query for the next run; any other kind
 * releases it to Room's pool after one run.
 */
class UserQueryCallable(val dao: UserDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<UserData>?> {

    override fun call(): List<UserData>? {
        try {
            return dao.database.query(query).use { cursor -> readAll(cursor) }
        } finally {
            if (kind != 1) query.release()
        }
    }

    private fun readAll(cursor: Cursor): List<UserData> {
        val id = cursor.getColumnIndexOrThrow("id")
        val nickname = cursor.getColumnIndexOrThrow("nickname")
        val countryCode = cursor.getColumnIndexOrThrow("phoneNumberCountryCode")
        val phoneNumber = cursor.getColumnIndexOrThrow("phoneNumber")
        val imageUpdatedAt = cursor.getColumnIndexOrThrow("userProfileImageUpdatedAt")
        val users = ArrayList<UserData>(cursor.count)
        while (cursor.moveToNext()) {
            users.add(
                UserData(
                    cursor.getLong(id),
                    cursor.getString(nickname),
                    if (cursor.isNull(countryCode)) null else cursor.getString(countryCode),
                    if (cursor.isNull(phoneNumber)) null else cursor.getString(phoneNumber),
                    if (cursor.isNull(imageUpdatedAt)) null else cursor.getLong(imageUpdatedAt),
                )
            )
        }
        return users
    }

    /** An observed query is given back to Room's pool only when the callable itself goes. */
    protected fun finalize() {
        if (kind == 1) query.release()
    }
}
