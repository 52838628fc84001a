package app.observers

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to [onChanged]; [kind] names the observing site (7: a filter
 * screen's stored filter).
 */
class LambdaObserver(private val onChanged: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
