// Stand-in for the shrunk suspend-lambda continuation of the Kotlin coroutines runtime under the
// name the code calls; the suspend DAO methods take it as their continuation.
package ec

/** The continuation of a suspend lambda; it resumes with any value. */
interface j_2 : cc.d_2<Any?>
