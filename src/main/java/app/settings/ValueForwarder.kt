package app.settings

import androidx.lifecycle.MediatorLiveData
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * Forwards a source's value into [target]; [kind] 8 forwards a stored ranking filter as its
 * values (its parameters), null when no filter is stored.
 */
class ValueForwarder(private val target: MediatorLiveData<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        target.value = when (kind) {
            8 -> (value as RankingFilter?)?.parameters
            else -> throw IllegalArgumentException("No forward of kind $kind")
        }
        return Unit
    }
}
