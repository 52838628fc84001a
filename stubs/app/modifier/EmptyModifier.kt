// Stand-in for the shrunk Compose UI Modifier companion under the name the code calls: the empty
// modifier that chains start from.
package app.modifier

/** The empty modifier chain. */
@JvmField
val EmptyModifier: Modifier = ui.ModifierCompanion.INSTANCE
