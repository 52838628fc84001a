package callbacks

import dao.ParticipantDao
import java.util.concurrent.Callable

/**
 * A DAO write chosen by [kind] with its [argument]: kind 24 writes the participant list in the
 * argument through a ParticipantDao [target]; any other kind is refused.
 */
class DaoCallable(val argument: Any?, val kind: Int, val target: Any) : Callable<Unit> {

    override fun call() {
        when (kind) {
            24 -> (target as ParticipantDao).insertAll(argument as List<nu.veldezo.event_core.data.model.Participant>)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
