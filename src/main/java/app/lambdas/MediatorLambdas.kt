package app.lambdas

import androidx.lifecycle.MediatorLiveData

/**
 * Forwards each value of a source into [mediator]; [kind] names the caller (6: the live map's
 * selected participant), each forwarding as it is.
 */
class MediatorLambdas(private val mediator: MediatorLiveData<Long?>, private val kind: Int) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        mediator.value = value
    }
}
