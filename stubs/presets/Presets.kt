// Stand-in for a shrunk library internal under the name the code calls: a preset, a named set of
// option values, with the standard one that sets none.
package presets

/** A preset: option values by name; an option it does not name keeps its default. */
class Presets(val values: Map<String, Any?>) {
    companion object {
        /** The standard preset: every option at its default. */
        @JvmField
        val standard = Presets(emptyMap())
    }
}
