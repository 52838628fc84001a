// Stand-in for the shrunk continuation type the code passes to suspendable storage blocks: the
// continuation that receives the block's result.
package status

typealias Status = kotlin.coroutines.Continuation<Any?>
