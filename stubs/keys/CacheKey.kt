// Stand-in for Glide's cache Key under the name the code calls.
package keys

import java.security.MessageDigest

interface CacheKey {
    /** Feeds the bytes that identify this key into [digest]. */
    fun updateDigest(digest: MessageDigest)
}
