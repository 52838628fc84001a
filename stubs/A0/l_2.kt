// Stand-in for the shrunk Compose runtime Composer companion under the name the code calls: the
// marker of a slot that holds nothing yet.
package A0

object l_2 {
    /** What rememberedValue returns for a slot nothing is remembered in. */
    @JvmField
    val a: Any = runtime.ComposerCompanion.EMPTY
}
