// Stand-in for the shrunk Flow of kotlinx-coroutines under the name the code calls; collecting is
// done by the wrapped kotlinx flow.
package xd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [flow] with its collect also offered as [a], which emits every value into a shrunk collector. */
class h_2<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    /** Collects this flow, emitting each value into [collector]. */
    suspend fun a(collector: i_2) = flow.collect { collector.f(it) }
}
