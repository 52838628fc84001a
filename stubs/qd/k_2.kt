// Stand-in for the shrunk Kotlin sequence functions (generateSequence, mapNotNull, firstOrNull)
// under the name the code calls; kotlin.sequences does the work.
package qd

object k_2 {
    /** [seed], then each next value [nextFunction] gives, until it gives null. */
    @JvmStatic
    fun <T : Any> S(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)

    /** The non-null results of [transform] over [sequence]. */
    @JvmStatic
    fun <T, R : Any> X(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)

    /** The first element of [sequence], or null when it is empty. */
    @JvmStatic
    fun <T> Q(sequence: Sequence<T>): T? = sequence.firstOrNull()
}
