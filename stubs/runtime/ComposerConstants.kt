// Stand-in for the Compose runtime's shrunk Composer companion constants under the name the code
// calls. A slot changes (changed() is true) whenever it is first filled, so code that tests
// rememberedValue() against EMPTY fills it then.
package runtime

object ComposerConstants {
    @JvmField
    val EMPTY = RuntimeMarker("Empty")
}
