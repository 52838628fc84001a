package app.tuples

/**
 * The current values of four LiveData sources, in source order; an unset source gives null.
 */
data class LiveDataTuple4<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
