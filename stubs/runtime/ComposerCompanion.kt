// Stand-in for the shrunk Compose runtime Composer companion under the name the code calls: the
// marker of a slot that holds nothing yet.
package runtime

object ComposerCompanion {
    /** Returned by rememberedValue when nothing is remembered; Compose's own marker. */
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
