// Stand-in for the shrunk defaults of an HTTP client's multipart body builder under the name the code
// calls: the content type a new builder starts with.
package app.sync

import com.google.common.net.MediaType

object SyncDefaults {
    /** multipart/mixed, the type a new multipart body has until another one is set. */
    @JvmField
    val INITIAL_STATE: MediaType = MediaType.create("multipart", "mixed")
}
