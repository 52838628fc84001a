// Stand-in for Glide's shrunk disk cache key holder under the name the code calls: a pooled
// message digest.
package app.diskcache

import java.security.MessageDigest

class DigestContainer(val messageDigest: MessageDigest)
