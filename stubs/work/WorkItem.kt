// Stand-in for a shrunk lambda class of the storage layer: one class serves several small
// suspendable jobs, told apart by kind; kind 3 runs the captured transaction block.
package work

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import transaction.TransactionBlock

class WorkItem(@JvmField val target: TransactionBlock, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> suspendCoroutineUninterceptedOrReturn { continuation -> target.j(continuation) }
        else -> throw IllegalStateException("Unknown work kind $kind")
    }
}
