// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer under the name the code
// calls: it sets the result or failure of the future it was made for.
package futures

import com.google.common.util.concurrent.SettableFuture

class Completer(private val future: SettableFuture<Any?>) {
    /** Sets the result; false when the future already has one. */
    fun set(value: Any?): Boolean = future.set(value)

    /** Fails the future with [t]; false when it already has a result. */
    fun setException(t: Throwable): Boolean = future.setException(t)
}
