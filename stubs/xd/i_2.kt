// Stand-in for the shrunk FlowCollector of kotlinx-coroutines under the name the code calls: the
// downstream that a transforming block emits into.
package xd

import kotlinx.coroutines.flow.FlowCollector

/** Emits into [downstream]; [f] is FlowCollector.emit. */
class i_2(private val downstream: FlowCollector<Any?>) {
    /** Emits [value] downstream, suspending until it is taken. */
    suspend fun f(value: Any?) = downstream.emit(value)
}
