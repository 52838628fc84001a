// Stand-in for Glide's Util hex tables under the name the code calls: the hex digits and the shared
// buffer a SHA-256 digest (32 bytes, 64 hex chars) is written into.
package hex

object HexChars {
    @JvmField
    val digits: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val buffer: CharArray = CharArray(64)
}
