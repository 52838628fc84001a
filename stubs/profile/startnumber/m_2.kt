// Stand-in for Compose UI's Modifier (androidx.compose.ui.Modifier) under the shrunk name the code
// calls: a chain of elements folded from the left (a, foldIn) and tested with a predicate (f, all).
package profile.startnumber

interface m_2 {
    /** Folds [combine] over the elements, first to last, starting from [initial] (foldIn). */
    fun a(initial: Any?, combine: (Any?, Any?) -> Any?): Any?

    /** True when every element passes [k] (all). */
    fun f(k: (k_2) -> Boolean): Boolean
}
