/*
 * Wraps outgoing content so that its body is read through observable, together with the call
 * context, the delegate's content length and an optional listener that takes two Long values.
 * Length, type and status come straight from the delegate.
 */
package app.network2

import content.ByteArrayContent
import content.OutgoingContent
import content.ReadChannelContent
import coroutines.CallContext
import helpers.readChannelOf
import io.ktor.utils.io.ByteReadChannel
import kotlin.NoWhenBranchMatchedException
import util.EmptyContent
import util.observable

public final class DelegatingResponse(
    private val delegate: OutgoingContent,
    private val callContext: CallContext,
    private val listener: (suspend (Long, Long) -> Unit)?,
) : ReadChannelContent() {

    private val body: ByteReadChannel

    /**
     * The body channel is chosen once, at construction: a channel over the bytes, the empty
     * channel, or the delegate's own channel. Any other content type throws here.
     */
    init {
        val body = when (delegate) {
            is ByteArrayContent -> {
                readChannelOf(delegate.bytes())
            }
            is EmptyContent -> {
                ByteReadChannel.Empty
            }
            is ReadChannelContent -> {
                delegate.readFrom()
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        this.body = body
    }

    override fun contentLength() = delegate.contentLength()

    override fun contentType() = delegate.contentType()

    override fun status() = delegate.status()

    override fun readFrom() = observable(
        body,
        callContext,
        delegate.contentLength(),
        listener,
    )
}
