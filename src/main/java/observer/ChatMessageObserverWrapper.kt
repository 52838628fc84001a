package observer

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to [handler] ([kind] 6: the message detail sheet's show
 * stream).
 */
class ChatMessageObserverWrapper(private val handler: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
