// Stand-in for the shrunk AndroidX collection constant of the empty long array under the name the
// code calls.
package collection

object LongArrays {
    @JvmField val EMPTY = LongArray(0)
}
