// Stand-in for the shrunk Compose foundation lazy-layout interval under the name the code calls.
package lazylayout

import app.dispatch.Composer

/**
 * A run of [size] items of a lazy list, starting at list index [startIndex]; [item] composes the
 * item at an index within the run.
 */
class Interval(
    @JvmField val startIndex: Int,
    @JvmField val size: Int,
    @JvmField val item: (Int, Composer, Int) -> Unit,
)
