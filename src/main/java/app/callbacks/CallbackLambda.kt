package app.callbacks

import app.event.refresh.EventRepository
import nu.veldezo.event_core.data.model.Event

/** plus: switchMap functions chosen by [kind]; 18 gives the stored event of the current event [target] holds. */
class CallbackLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (target as EventRepository).getEvent((value as Event?)?.id ?: -1L)
}
