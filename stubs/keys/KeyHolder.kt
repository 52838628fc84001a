// Stand-in for the shrunk holder of the shared empty byte array that generated code reads in place
// of allocating a new empty one.
package keys

object KeyHolder {
    @JvmField
    val bytes: ByteArray = ByteArray(0)
}
