// Stand-in for Glide's shrunk Option.CacheKeyUpdater under the name the code calls: it writes an
// option's value into a cache key's digest.
package app.cache

import java.security.MessageDigest

interface KeyUpdater {
    fun update(bArr: ByteArray, obj: Any?, messageDigest: MessageDigest)
}
