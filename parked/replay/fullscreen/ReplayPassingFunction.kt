package replay.fullscreen

import app.race.replay.RaceReplayViewModel
import events.Event
import handlers.EventHandler
import nu.veldezo.event_core.data.model.ReplayPassing
import scopes.HandlerScope
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ReplayPassingFunction(
    private val kind: Int,
    private val receiver: Any,
) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 may return the coroutine suspension marker instead of a value. Any other kind
     * delegates to EventHandler.handle with the receiver as handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The suspend function is called with the continuation passed in as the second argument.
        0 -> ((receiver as RaceReplayViewModel)::calculateDistance
            as (ReplayPassing, Continuation<Any?>) -> Any?)(p1 as ReplayPassing, p2 as Continuation<Any?>)
        else -> EventHandler.handle(receiver as EventHandler, p1 as Event, p2 as HandlerScope)
    }

    /**
     * Kind 0 as a suspend call: the distance covered at [passing] and its time behind the leader,
     * as the view model's calculateDistance works them out.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(passing: ReplayPassing): Pair<Double, Duration> =
        suspendCoroutineUninterceptedOrReturn<Pair<Double, Duration>> { continuation -> invoke(passing, continuation) }
}
