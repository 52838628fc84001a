/*
 * Maps the rows of a queue_item query to a list of HeaderData inside a database transaction, using
 * the database of the QueueItemDao it is given. kind picks a branch of call, but both branches
 * hold identical code, so every kind gives the same result. Each column is looked up by name once,
 * rows are read in the query's order, and the required columns executeAt, createdAt and status
 * make the call throw when they are NULL. The same mapping appears in QueueItemDao.pickUpItems, so
 * a new or renamed column has to be handled in both branches here and there.
 */
package Id.survey

import converters.Converters
import entity.HeaderData
import model.MessageAction
import model.QueueItemStatus
import storage.SqlQuery
import java.util.concurrent.Callable

/**
 * call does not release the query it reads; release happens in finalize.
 */
class QueueItemsCallable(val dao: QueueItemDao, val query: SqlQuery, val kind: Int) :
    Callable<Any?> {


    /**
     * Declared without override, this still replaces Object.finalize in Kotlin, so the JVM may
     * call it when the instance is collected; both branches release the query.
     */
    fun finalize() = when (kind) {

        0 -> query.release()
        else -> query.release()
    }

    /**
     * The return type is Any? to fit Callable<Any?>, but the value is always an
     * ArrayList<HeaderData>, which may be empty.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val database = dao.database
            // The transaction opens before the query runs. The inner finally closes the result
            // before the outer finally ends the transaction, and the transaction is marked
            // successful only after every row has been mapped.
            database.beginTransaction()
            try {
                val result = com.bumptech.glide.d_2.F(database, query, false)
                try {
                    // Each name is looked up once, before the loop, so rows are mapped by column
                    // name rather than by position.
                    val columnIndexOrThrow =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "uuid")
                    val columnIndexOrThrow2 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "type")
                    val columnIndexOrThrow3 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "id")
                    val columnIndexOrThrow4 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "executeAt")
                    val columnIndexOrThrow5 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "createdAt")
                    val columnIndexOrThrow6 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "pickUpToken")
                    val columnIndexOrThrow7 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "status")
                    val columnIndexOrThrow8 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "chatId")
                    val columnIndexOrThrow9 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "message")
                    val columnIndexOrThrow10 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "userId")
                    val columnIndexOrThrow11 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "geofenceId")
                    val columnIndexOrThrow12 =
                        androidx.camera.core.impl.utils.executor.g_2.o(
                            result,
                            "chatMessageUuid"
                        )
                    // Sized to the row count.
                    val arrayList = ArrayList<HeaderData>(result.count)
                    while (result.moveToNext()) {
                        // uuid and type go to the constructor. NULL stays null, and a non-null
                        // type must exactly match the name of a MessageAction constant, or valueOf
                        // throws IllegalArgumentException.
                        val message = HeaderData(
                            if (result.isNull(columnIndexOrThrow)) null else result.getString(
                                columnIndexOrThrow
                            ),
                            if (result.isNull(columnIndexOrThrow2)) null else result.getString(
                                columnIndexOrThrow2
                            )?.let { MessageAction.valueOf(it) }
                        )
                        // id is read with no NULL check.
                        message.id = result.getLong(columnIndexOrThrow3)
                        // Both timestamps are required: a NULL column, or a null from
                        // Converters.fromTimestamp, fails at the !! with NullPointerException and
                        // ends the transaction without success.
                        message.executeAt = Converters.fromTimestamp(
                            if (result.isNull(columnIndexOrThrow4)) null else result.getLong(
                                columnIndexOrThrow4
                            )
                        )!!
                        message.createdAt = Converters.fromTimestamp(
                            if (result.isNull(columnIndexOrThrow5)) null else result.getLong(
                                columnIndexOrThrow5
                            )
                        )!!
                        message.pickUpToken =
                            if (result.isNull(columnIndexOrThrow6)) null else result.getString(
                                columnIndexOrThrow6
                            )
                        // status must be non-NULL and must be the name of a QueueItemStatus
                        // constant; otherwise NullPointerException or IllegalArgumentException is
                        // thrown.
                        message.status = QueueItemStatus.valueOf(
                            (if (result.isNull(columnIndexOrThrow7)) null else result.getString(
                                columnIndexOrThrow7
                            ))!!
                        )
                        // The remaining columns are optional and copied as they are, with NULL
                        // becoming null.
                        message.chatId = if (result.isNull(columnIndexOrThrow8)) null else result.getLong(
                            columnIndexOrThrow8
                        )
                        message.message = if (result.isNull(columnIndexOrThrow9)) null else result.getString(
                            columnIndexOrThrow9
                        )
                        message.userId = if (result.isNull(columnIndexOrThrow10)) null else result.getLong(
                            columnIndexOrThrow10
                        )
                        message.geofenceId = if (result.isNull(columnIndexOrThrow11)) null else result.getLong(
                            columnIndexOrThrow11
                        )
                        message.chatMessageUuid =
                            if (result.isNull(columnIndexOrThrow12)) null else result.getString(
                                columnIndexOrThrow12
                            )
                        arrayList.add(message)
                    }
                    // Reached only when every row has been mapped; any exception above skips this
                    // step, so endTransaction closes the transaction without success.
                    database.setTransactionSuccessful()
                    arrayList
                } finally {
                    result.close()
                }
            } finally {
                // Runs last, after the result is closed, whether or not the mapping succeeded.
                database.endTransaction()
            }
        }

        else -> {
            // Every kind other than 0 comes here. This branch matches the kind 0 branch line for
            // line, so a change to one branch belongs in the other too.
            val database = dao.database
            database.beginTransaction()
            try {
                val result = com.bumptech.glide.d_2.F(database, query, false)
                try {
                    val columnIndexOrThrow =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "uuid")
                    val columnIndexOrThrow2 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "type")
                    val columnIndexOrThrow3 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "id")
                    val columnIndexOrThrow4 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "executeAt")
                    val columnIndexOrThrow5 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "createdAt")
                    val columnIndexOrThrow6 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "pickUpToken")
                    val columnIndexOrThrow7 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "status")
                    val columnIndexOrThrow8 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "chatId")
                    val columnIndexOrThrow9 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "message")
                    val columnIndexOrThrow10 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "userId")
                    val columnIndexOrThrow11 =
                        androidx.camera.core.impl.utils.executor.g_2.o(result, "geofenceId")
                    val columnIndexOrThrow12 =
                        androidx.camera.core.impl.utils.executor.g_2.o(
                            result,
                            "chatMessageUuid"
                        )
                    val arrayList = ArrayList<HeaderData>(result.count)
                    while (result.moveToNext()) {
                        val message = HeaderData(
                            if (result.isNull(columnIndexOrThrow)) null else result.getString(
                                columnIndexOrThrow
                            ),
                            if (result.isNull(columnIndexOrThrow2)) null else result.getString(
                                columnIndexOrThrow2
                            )?.let { MessageAction.valueOf(it) }
                        )
                        // As in kind 0, id has no NULL check, and the timestamps and status below
                        // are required.
                        message.id = result.getLong(columnIndexOrThrow3)
                        message.executeAt = Converters.fromTimestamp(
                            if (result.isNull(columnIndexOrThrow4)) null else result.getLong(
                                columnIndexOrThrow4
                            )
                        )!!
                        message.createdAt = Converters.fromTimestamp(
                            if (result.isNull(columnIndexOrThrow5)) null else result.getLong(
                                columnIndexOrThrow5
                            )
                        )!!
                        message.pickUpToken =
                            if (result.isNull(columnIndexOrThrow6)) null else result.getString(
                                columnIndexOrThrow6
                            )
                        message.status = QueueItemStatus.valueOf(
                            (if (result.isNull(columnIndexOrThrow7)) null else result.getString(
                                columnIndexOrThrow7
                            ))!!
                        )
                        message.chatId = if (result.isNull(columnIndexOrThrow8)) null else result.getLong(
                            columnIndexOrThrow8
                        )
                        message.message = if (result.isNull(columnIndexOrThrow9)) null else result.getString(
                            columnIndexOrThrow9
                        )
                        message.userId = if (result.isNull(columnIndexOrThrow10)) null else result.getLong(
                            columnIndexOrThrow10
                        )
                        message.geofenceId = if (result.isNull(columnIndexOrThrow11)) null else result.getLong(
                            columnIndexOrThrow11
                        )
                        message.chatMessageUuid =
                            if (result.isNull(columnIndexOrThrow12)) null else result.getString(
                                columnIndexOrThrow12
                            )
                        arrayList.add(message)
                    }
                    // As in kind 0, success is marked only after all rows have been mapped.
                    database.setTransactionSuccessful()
                    arrayList
                } finally {
                    // The result is closed before the outer finally ends the transaction.
                    result.close()
                }
            } finally {
                database.endTransaction()
            }
        }
    }

}
