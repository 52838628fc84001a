package tasks

import dao.ParticipantDao
import java.util.concurrent.Callable

/**
 * A DAO write chosen by [kind] on [target]: kind 9 deletes every participant of a ParticipantDao;
 * any other kind is refused.
 */
class DaoTask(val kind: Int, val target: Any) : Callable<Unit> {

    override fun call() {
        when (kind) {
            9 -> (target as ParticipantDao).let { dao -> dao.db.runInTransaction(Runnable { dao.deleteAll() }) }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
