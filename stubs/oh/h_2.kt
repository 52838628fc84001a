// Stand-in for the shrunk Okio buffer under the name the code calls: the published okio.Buffer it holds.
package oh

import okio.Buffer

class h_2 {
    val buffer = Buffer()

    /** Reads the whole buffer as UTF-8 (readUtf8). */
    fun g0(): String = buffer.readUtf8()
}
