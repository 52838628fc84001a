// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer under the name the code
// calls: it completes the future it was made for, at most once.
package completion

import com.google.common.util.concurrent.SettableFuture

class FormTopUtilsDelegate(future: SettableFuture<Any?>) {
    /** The future this completer completes; null once it has been completed through it. */
    @JvmField
    var future: SettableFuture<Any?>? = future

    /** Sets the result; false when the future already has one. */
    fun set(value: Any?): Boolean {
        val target = future ?: return false
        val wasSet = target.set(value)
        if (wasSet) future = null
        return wasSet
    }

    /** Fails the future with [t]; false when it already has a result. */
    fun setException(t: Throwable): Boolean {
        val target = future ?: return false
        val wasSet = target.setException(t)
        if (wasSet) future = null
        return wasSet
    }
}
