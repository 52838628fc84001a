// Stand-in for the shrunk copy of Ktor's ByteReadChannel(ByteArray) factory.
package helpers

import io.ktor.utils.io.ByteReadChannel

/** A channel that reads [bytes] and is then closed. */
fun readChannelOf(bytes: ByteArray): ByteReadChannel = ByteReadChannel(bytes)
