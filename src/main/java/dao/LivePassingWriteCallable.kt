package dao

import java.util.concurrent.Callable

/**
 * After a participant refresh: drops the stored live passings of the participant with
 * [startNumber] in race [raceId], as the refreshed participant supersedes them. The passing rows
 * hold the participant as JSON, so they are matched on its start number.
 */
class LivePassingWriteCallable(
    val dao: LivePassingDao,
    val startNumber: String?,
    val raceId: Long,
) : Callable<Unit> {

    override fun call() {
        if (startNumber == null) return
        val statement = dao.db.compileStatement(
            "DELETE FROM live_passing WHERE race_id = ? AND json_extract(participant, '$.start_number') = ?"
        )
        try {
            statement.bindLong(1, raceId)
            statement.bindString(2, startNumber)
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
}
