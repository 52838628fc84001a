package callbacks

import androidx.lifecycle.Observer

/**
 * An observer for LiveData whose values the observing screen does not use. Kind 8 keeps a
 * LiveData active (and so the work behind it running) for as long as the screen observes it; the
 * values are dropped.
 */
class CommonCallback(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> Unit
            else -> throw IllegalStateException("Unknown callback kind $kind")
        }
    }
}
