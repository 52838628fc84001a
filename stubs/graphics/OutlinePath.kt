// Stand-in for the shrunk internal of Compose graphics (its platform-neutral Path) under the name
// the code calls.
package graphics

/** A path that outlines can be added to. */
interface OutlinePath {
    /** Adds the contours of [other] to this path. */
    fun addPath(other: OutlinePath)
}
