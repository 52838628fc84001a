// Stand-in for the shrunk continuation of a compiled suspend method of the Kotlin coroutines
// runtime, as Java DAOs take it and as the compiled state machines (app.startup's
// SuspendContinuation*) extend it.
package ec

/** The continuation of a suspend method; it resumes with any value. */
abstract class c_2(completion: c_2?) : app.coroutines.internal.ResumableContinuation(completion)
