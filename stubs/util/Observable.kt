// Stand-in for the shrunk copy of Ktor's ByteReadChannel.observable (io.ktor.client.utils): a copy
// of a channel that reports, after each chunk, how many bytes went through and the total.
package util

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@OptIn(DelicateCoroutinesApi::class)
fun observable(
    body: ByteReadChannel,
    context: CoroutineContext,
    contentLength: Long?,
    listener: (suspend (Long, Long) -> Unit)?,
): ByteReadChannel = GlobalScope.writer(context, autoFlush = true) {
    val buffer = ByteArray(4096)
    var bytesSend = 0L
    val total = contentLength ?: -1L
    while (!body.isClosedForRead) {
        val read = body.readAvailable(buffer, 0, buffer.size)
        if (read <= 0) continue
        channel.writeFully(buffer, 0, read)
        bytesSend += read
        listener?.invoke(bytesSend, total)
    }
    val closedCause = body.closedCause
    channel.close(closedCause)
    if (closedCause == null && bytesSend == 0L) {
        listener?.invoke(bytesSend, total)
    }
}.channel
