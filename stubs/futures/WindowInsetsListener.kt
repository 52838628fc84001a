// Stand-in for a future callback (Guava's FutureCallback) under the name and method names the code
// calls: it hears how a future it was added to ended.
package futures

interface WindowInsetsListener {
    /** The future completed with [surface]. */
    fun onSurfaceReady(surface: Any?)

    /** The future failed with [error], or was cancelled (a CancellationException). */
    fun onFailure(error: Throwable)
}
