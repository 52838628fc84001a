// Stand-in for the shrunk internal of an app-events SDK (its string utilities for matching view
// texts against stored hashes) under the name the code calls.
package utils

import java.security.MessageDigest
import java.util.Locale

object Utility {
    /** Trimmed and lower-cased, so " Buy Now" and "buy now" match; null becomes "". */
    fun normalizeString(text: String?): String = text?.trim()?.lowercase(Locale.ROOT) ?: ""

    /** The SHA-256 of the UTF-8 text as 64 lower-case hex digits. */
    fun hashString(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
