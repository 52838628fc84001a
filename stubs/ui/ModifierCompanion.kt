// Stand-in for the shrunk Compose UI Modifier companion under the name the code calls: the empty
// modifier that chains start from.
package ui

/** The empty modifier chain. */
class ModifierCompanion private constructor() : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial

    override fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val INSTANCE = ModifierCompanion()
    }
}
