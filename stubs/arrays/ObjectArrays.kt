// Stand-in for the shrunk AndroidX collection array helpers (ContainerHelpers.EMPTY_OBJECTS) under
// the name the code calls.
package arrays

object ObjectArrays {
    /** The empty value array a collection starts with before it allocates storage. */
    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls(0)
}
