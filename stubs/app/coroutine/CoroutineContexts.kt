// Stand-in for the shrunk part of Room's coroutine helper (CoroutinesRoom.execute) under the name
// the code calls: the context that a DAO's suspending call switches to when it is not already inside
// an open transaction.
package app.coroutine

import androidx.room.RoomDatabase
import app.database.TransactionKeys
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

object CoroutineContexts {
    /** The caller's [context] moved onto [db]'s query executor ([TransactionKeys.DEFAULT]). */
    fun forDatabase(context: CoroutineContext, key: TransactionKeys, db: RoomDatabase): CoroutineContext =
        when (key) {
            TransactionKeys.DEFAULT -> context + db.queryExecutor.asCoroutineDispatcher()
        }
}
