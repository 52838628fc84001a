package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow of ticks by running [block] in [scope] once per value. The next value is only
 * taken after the block has returned.
 *
 * @param kind which collector this is; 4, the only one, runs the block for every value
 */
class ScopedFlowCollector(
    private val scope: CoroutineScope,
    kind: Int,
    private val block: suspend CoroutineScope.() -> Unit,
) : FlowCollector<Int> {

    init {
        require(kind == 4) { "Unknown collector kind $kind" }
    }

    override suspend fun emit(value: Int) {
        scope.block()
    }
}
