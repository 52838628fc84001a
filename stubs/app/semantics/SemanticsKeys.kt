// Stand-in for the shrunk Compose UI SemanticsProperties under the name the code calls: the keys of
// a semantics node's properties.
package app.semantics

object SemanticsKeys {
    /** A property key; [name] says what it holds. */
    class Key<T>(val name: String) {
        override fun toString(): String = "SemanticsKey: $name"
    }

    /** Present on a node hidden from accessibility and scroll capture (InvisibleToUser). */
    @JvmField
    val hidden = Key<kotlin.Unit>("InvisibleToUser")

    /** How far a node scrolls vertically. */
    @JvmField
    val verticalScrollRange = Key<ScrollRange>("VerticalScrollAxisRange")
}
