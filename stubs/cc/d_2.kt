// Stand-in for the shrunk continuation interface of the Kotlin coroutines core under the name the
// code calls. It is a real kotlin.coroutines.Continuation whose context is the shrunk context type.
package cc

import kotlin.coroutines.Continuation

/** A continuation that resumes with a value of [T]; its context answers lookups through [i_2.o]. */
interface d_2<in T> : Continuation<T> {
    override val context: i_2
}
