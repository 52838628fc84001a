/*
 * Reads one RankingFilter row for the filter DAO and rebuilds its parameters map through the DAO's
 * converters. call gets a Cursor for the query from d_2.F and looks up the four column positions.
 * It then turns the first row into a RankingFilter, or returns null when there is none. The two
 * kinds read in the same way and differ only in when g is called on the query: kind 0 leaves it to
 * finalize, and any other kind calls it in call's finally block after the cursor is closed.
 */
package app.data.db2

import android.database.Cursor
import nu.veldezo.event_core.data.model.RankingFilter
import java.util.concurrent.Callable

class RankingFilterQuery(
    val dao: RankingFilterDaoImpl,
    val query: J2.y_2,
    val kind: Int,
) : Callable<RankingFilter?> {
    /**
     * Does nothing for any kind but 0, because every other kind calls g itself inside call.
     */
    fun finalize() {
        when (kind) {
            // Kind 0 keeps the query after reading, so it is released here.
            0 -> query.g()
        }
    }

    override fun call(): RankingFilter? {
        when (kind) {
            0 -> {
                val cursor: Cursor = com.bumptech.glide.d_2.F(dao.database, query, false)
                var result: RankingFilter? = null
                try {
                    // Column positions are found once by name before the row is read, and the Int
                    // results are passed to the Cursor getters as column indexes.
                    val rankingIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "rankingId")
                    val eventIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "eventId")
                    val nameIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "name")
                    val parametersIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "parameters")
                    // Only the first row is read. Extra rows are ignored, and an empty result
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        val rankingId: Long = cursor.getLong(rankingIdIndex)
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val name: String = cursor.getString(nameIndex)
                        var parameters: String? = null
                        // A SQL NULL in parameters is passed to toStringMap as null rather than
                        // read as text.
                        if (!cursor.isNull(parametersIndex)) {
                            parameters = cursor.getString(parametersIndex)
                        }
                        val parameterMap = dao.converters.value.toStringMap(parameters)
                        // If toStringMap returns null, the row cannot become a RankingFilter, so
                        // this throws. The finally block still closes the cursor.
                        if (parameterMap == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        }
                        result = RankingFilter(rankingId, eventId, name, parameterMap)
                    }
                } finally {
                    // Closing in finally runs whether the row was read, was absent or threw.
                    cursor.close()
                }
                return result
            }
            else -> {
                val cursor: Cursor = com.bumptech.glide.d_2.F(dao.database, query, false)
                var result: RankingFilter? = null
                try {
                    val rankingIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "rankingId")
                    val eventIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "eventId")
                    val nameIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "name")
                    val parametersIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "parameters")
                    if (cursor.moveToFirst()) {
                        val rankingId: Long = cursor.getLong(rankingIdIndex)
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val name: String = cursor.getString(nameIndex)
                        var parameters: String? = null
                        if (!cursor.isNull(parametersIndex)) {
                            parameters = cursor.getString(parametersIndex)
                        }
                        val parameterMap = dao.converters.value.toStringMap(parameters)
                        if (parameterMap == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                        }
                        result = RankingFilter(rankingId, eventId, name, parameterMap)
                    }
                } finally {
                    cursor.close()
                    // In this branch g follows close and runs even when the read threw, so this
                    // kind needs nothing from finalize.
                    query.g()
                }
                return result
            }
        }
    }
}
