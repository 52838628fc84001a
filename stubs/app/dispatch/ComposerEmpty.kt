// Stand-in for the shrunk Compose runtime Composer companion under the name the code calls: the
// marker of a slot that holds nothing yet.
package app.dispatch

object ComposerEmpty {
    /** What rememberedValue gives for a slot not written yet; the composer's own marker. */
    @JvmField
    val EMPTY: Any = runtime.ComposerCompanion.EMPTY
}
