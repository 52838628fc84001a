// Stand-in for the shrunk copy of Ktor's EmptyContent (io.ktor.client.utils): a body of no bytes.
package util

import content.OutgoingContent

object EmptyContent : OutgoingContent() {
    override fun contentLength(): Long = 0L

    override fun toString(): String = "EmptyContent"
}
