package app.lambdas

import androidx.lifecycle.Observer

/** An observer that hands each value to [function]; [kind] names the source it was made for. */
class ObserverAdapter(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
