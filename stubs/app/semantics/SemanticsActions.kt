// Stand-in for the shrunk Compose UI SemanticsActions under the name the code calls.
package app.semantics

object SemanticsActions {
    /** Scrolls a node by x and y pixels; answers whether it scrolled. */
    @JvmField
    val scrollBy = SemanticsKeys.Key<(Float, Float) -> Boolean>("ScrollBy")
}
