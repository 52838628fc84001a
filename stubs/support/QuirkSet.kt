// Stand-in for the shrunk CameraX quirk collection (Quirks, with its Quirk marker) under the name
// the code calls.
package support

class QuirkSet(quirks: List<Quirk>) {

    /** A known problem of a device or camera, with the workaround's data. */
    interface Quirk

    private val quirks = quirks.toList()

    /** The first quirk of class [quirkClass], or null when the set has none. */
    fun <T : Quirk> get(quirkClass: Class<T>): T? =
        quirks.firstOrNull { it.javaClass == quirkClass }?.let { quirkClass.cast(it) }
}
