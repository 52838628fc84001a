// Stand-in for the shrunk continuation of a compiled suspend method of the Kotlin coroutines
// runtime, as Java DAOs take it.
package ec

/** The continuation of a suspend method; it resumes with any value. */
interface c_2 : cc.d_2<Any?>
