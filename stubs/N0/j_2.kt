// Stand-in for the shrunk Compose UI Modifier companion under the name the code calls: a is the
// empty modifier chains start from.
package N0

import ui.ModifierCompanion

object j_2 {
    @JvmField
    val a: ModifierCompanion = ModifierCompanion.INSTANCE
}
