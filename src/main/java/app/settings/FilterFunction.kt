package app.settings

import androidx.lifecycle.MediatorLiveData

/** Puts each value it gets into [mediator]; [kind] names the list it was made for. */
class FilterFunction(val mediator: MediatorLiveData<*>, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (mediator as MediatorLiveData<Any?>).value = value
        return Unit
    }
}
