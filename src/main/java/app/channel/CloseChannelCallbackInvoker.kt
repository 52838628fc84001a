/*
 * Keeps a callback together with its ChatShowPair so a suspend call can run it later.
 */
package app.channel

import app.data.ChatShowPair

class CloseChannelCallbackInvoker(
    val callback: (ChatShowPair) -> Any?,
    val request: ChatShowPair
) {
    suspend fun invoke(): Any? {
        return callback.invoke(request)
    }
}
