package callbacks

import android.util.Log

/**
 * What happens once the chat channel's view opened, picked by [kind]. Kind 2, the channel opened
 * from the event's home, only notes it in the log: the channel's own screen takes over from there.
 */
class CloseChannelCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> Log.d("CloseChannel", "The channel's messages opened from the event's home")
            else -> throw IllegalStateException("Unknown channel callback kind $kind")
        }
    }
}
