// Stand-in for the shrunk defaults of OkHttp's multipart body builder under the name the code
// calls: the content type a new builder starts with, OkHttp's own.
package app.sync

import okhttp3.MediaType
import okhttp3.MultipartBody

object SyncDefaults {
    /** multipart/mixed, the type a new multipart body has until another one is set. */
    @JvmField
    val INITIAL_STATE: MediaType = MultipartBody.MIXED
}
