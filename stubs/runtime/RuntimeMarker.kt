// Stand-in for the Compose runtime's marker type of an empty slot (Composer.Empty) under the name
// the code calls.
package runtime

class RuntimeMarker(private val name: String) {
    override fun toString() = name
}
