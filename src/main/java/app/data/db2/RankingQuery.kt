/*
 * Reads Ranking rows for the ranking DAO, either a single ranking or a list depending on kind.
 * call gets a Cursor for the query and resolves the six column positions. For each row it rebuilds
 * status and timing type from their stored strings through static helpers on RankingDaoImpl. Kind
 * 0 returns a Ranking or null and leaves g on the query to finalize; any other kind returns a
 * MutableList<Ranking> and calls g itself after closing the cursor. The declared result type is
 * Any?, so callers must cast according to the kind they chose.
 */
package app.data.db2

import android.database.Cursor
import nu.veldezo.event_core.data.model.Ranking
import java.util.concurrent.Callable

class RankingQuery(
    val dao: RankingDaoImpl,
    val query: J2.y_2,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Does nothing for any kind but 0.
     */
    fun finalize() {
        when (kind) {
            // Kind 0 keeps the query after reading, so it is released here.
            0 -> query.g()
        }
    }

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val cursor: Cursor = com.bumptech.glide.d_2.F(dao.database, query, false)
                val ranking: Ranking?
                try {
                    val idIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id")
                    val nameIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "name")
                    val raceIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "race_id")
                    val statusIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "status")
                    val filterableIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "filterable")
                    val timingTypeIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "timingType")
                    // Only the first row counts, and with no rows the method returns null. The
                    // return inside try still lets finally close the cursor.
                    if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(idIndex)
                        val name: String = cursor.getString(nameIndex)
                        val raceId: Long = cursor.getLong(raceIdIndex)
                        val statusValue: String = cursor.getString(statusIndex)
                        // status and timingType are stored as the constant names written by
                        // CacheInsertAdapter. They are turned back through RankingDaoImpl helpers
                        // that take the dao as their first argument.
                        val status = RankingDaoImpl.rankingStatusFromString(dao, statusValue)
                        // Any non-zero stored value reads as true, matching the 1 or 0 written on
                        // insert.
                        val filterable: Boolean = cursor.getInt(filterableIndex) != 0
                        val timingTypeValue: String = cursor.getString(timingTypeIndex)
                        val timingType = RankingDaoImpl.timingTypeFromString(dao, timingTypeValue)
                        ranking = Ranking(id, name, raceId, status, filterable, timingType)
                    } else {
                        ranking = null
                    }
                    return ranking
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val cursor: Cursor = com.bumptech.glide.d_2.F(dao.database, query, false)
                try {
                    val idIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "id")
                    val nameIndex: Int = androidx.camera.core.impl.utils.executor.g_2.o(cursor, "name")
                    val raceIdIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "race_id")
                    val statusIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "status")
                    val filterableIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "filterable")
                    val timingTypeIndex: Int =
                            androidx.camera.core.impl.utils.executor.g_2.o(cursor, "timingType")
                    // The list is sized to the row count up front. moveToNext starts before the
                    // first row, so the loop visits every row, and an empty cursor yields an empty
                    // list, not null.
                    val rankings: MutableList<Ranking> = ArrayList<Ranking>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val id: Long = cursor.getLong(idIndex)
                        val name: String = cursor.getString(nameIndex)
                        val raceId: Long = cursor.getLong(raceIdIndex)
                        val statusValue: String = cursor.getString(statusIndex)
                        val status = RankingDaoImpl.rankingStatusFromString(dao, statusValue)
                        val filterable: Boolean = cursor.getInt(filterableIndex) != 0
                        val timingTypeValue: String = cursor.getString(timingTypeIndex)
                        val timingType = RankingDaoImpl.timingTypeFromString(dao, timingTypeValue)
                        rankings.add(Ranking(id, name, raceId, status, filterable, timingType))
                    }
                    return rankings
                } finally {
                    cursor.close()
                    // g follows close in finally, so it runs even when a row fails to map.
                    query.g()
                }
            }
        }
    }
}
