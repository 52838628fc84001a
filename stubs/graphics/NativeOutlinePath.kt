// Stand-in for the shrunk internal of Compose graphics (its Path backed by android.graphics.Path)
// under the name the code calls.
package graphics

import android.graphics.Path

/** An [OutlinePath] kept in an android.graphics.Path. */
class NativeOutlinePath(@JvmField val path: Path = Path()) : OutlinePath {
    override fun addPath(other: OutlinePath) {
        path.addPath((other as NativeOutlinePath).path)
    }
}
