// Stand-in for Play services' Feature under the name the code calls: an API feature the service
// offers, by name and version.
package features

class Feature(@JvmField val name: String, private val version: Long) {
    fun version(): Long = version
}
