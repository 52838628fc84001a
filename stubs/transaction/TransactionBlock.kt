// Stand-in for a suspendable block run inside a storage transaction, in its compiled shape: j takes
// the continuation and returns the result, or COROUTINE_SUSPENDED when it resumes that continuation
// later.
package transaction

import status.Status

interface TransactionBlock {
    fun j(status: Status): Any?
}
