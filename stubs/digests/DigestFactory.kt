// Stand-in for Glide's SafeKeyGenerator digest-container factory under the name the code calls: each
// container holds a new SHA-256 digest.
package digests

import app.tagged.DigestHolder
import java.security.MessageDigest

class DigestFactory : () -> Any {
    override fun invoke(): Any = DigestHolder(MessageDigest.getInstance("SHA-256"))
}
