// Stand-in for the shrunk API 30 helper of AndroidX core's notification compat classes under the
// name the code calls.
package L1

import android.app.NotificationChannel
import androidx.annotation.RequiresApi

@RequiresApi(30)
object j_2 {
    /** Makes [channel] the conversation channel [conversationId] under [parentChannelId]. */
    @JvmStatic
    fun d(channel: NotificationChannel, parentChannelId: String, conversationId: String) {
        channel.setConversationId(parentChannelId, conversationId)
    }
}
