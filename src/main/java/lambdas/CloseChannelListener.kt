package lambdas

import android.util.Log
import com.garvizo.close.channel.sdk.CloseChannelError

/**
 * What happens when the chat channel's view could not open, picked by [kind]. Kind 16, the channel
 * opened from the event's home, logs the error; the home stays as it is.
 */
class CloseChannelListener(private val kind: Int) : (CloseChannelError) -> Unit {
    override fun invoke(error: CloseChannelError) {
        when (kind) {
            16 -> Log.w("CloseChannel", "The channel's messages did not open: $error")
            else -> throw IllegalStateException("Unknown channel listener kind $kind")
        }
    }
}
