package store

import kotlinx.coroutines.CompletableDeferred

/** A request for a stored value, answered through [result]. */
class ValueRequest(val result: CompletableDeferred<Any?> = CompletableDeferred())
