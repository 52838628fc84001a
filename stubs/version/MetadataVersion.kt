// Stand-in for the shrunk internal of kotlin-reflect (the version of the Kotlin metadata a class
// was compiled with, e.g. 1.9.0) under the name the code calls.
package version

class MetadataVersion(vararg numbers: Int) {
    private val numbers: List<Int> = numbers.toList()

    override fun equals(other: Any?): Boolean = other is MetadataVersion && other.numbers == numbers

    override fun hashCode(): Int = numbers.hashCode()

    override fun toString(): String = numbers.joinToString(".")
}
