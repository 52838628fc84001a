// Stand-in for the shrunk Compose UI Modifier under the name the code calls: an ordered chain of
// elements.
package ui

/** An ordered chain of modifier elements, outermost first. */
interface Modifier {
    /** Folds the elements from the outermost in. */
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    /** This chain followed by [other]. */
    infix fun then(other: Modifier): Modifier =
        if (other is ModifierCompanion) this else Combined(this, other)

    /** [then] under the name the shrunk code calls. */
    fun i(other: Modifier): Modifier = then(other)

    /** A single element of a chain. */
    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    /** [outer] followed by [inner]. */
    class Combined(private val outer: Modifier, private val inner: Modifier) : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R =
            inner.foldIn(outer.foldIn(initial, operation), operation)

        override fun equals(other: Any?): Boolean =
            other is Combined && outer == other.outer && inner == other.inner

        override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()
    }
}
