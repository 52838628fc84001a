// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer under the name the code calls: a
// pooled message digest.
package app.tagged

import java.security.MessageDigest

class DigestHolder(@JvmField val digest: MessageDigest)
