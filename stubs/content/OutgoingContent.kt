// Stand-in for the shrunk copy of Ktor's OutgoingContent (io.ktor.http.content), whose length,
// type and status are read through methods, with its channel and byte-array forms.
package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

abstract class OutgoingContent {
    /** The body's length in bytes, or null when unknown. */
    open fun contentLength(): Long? = null

    /** The body's content type, or null when none is given. */
    open fun contentType(): ContentType? = null

    /** The status to answer with, or null for the default. */
    open fun status(): HttpStatusCode? = null
}

/** A body read from a channel, a new channel on each call. */
abstract class ReadChannelContent : OutgoingContent() {
    abstract fun readFrom(): ByteReadChannel
}

/** A body held as bytes. */
abstract class ByteArrayContent : OutgoingContent() {
    abstract fun bytes(): ByteArray
}
