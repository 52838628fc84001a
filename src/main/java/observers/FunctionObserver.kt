package observers

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to [function]. Kind 8 (and 6) passes every value on, null included;
 * kind 5 passes the values that are not null.
 */
class FunctionObserver(private val function: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            8, 6, 7 -> function(value)
            5 -> if (value != null) function(value)
            else -> throw IllegalStateException("Unknown observer kind $kind")
        }
    }
}
