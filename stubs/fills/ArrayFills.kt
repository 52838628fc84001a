// Stand-in for the shrunk array fills (Kotlin's Array.fill and AndroidX collection's clearing of a
// scatter map's metadata) under the name the code calls.
package fills

import java.util.Arrays

object ArrayFills {
    /** A metadata word whose eight control bytes all read empty (0x80). */
    private const val ALL_EMPTY = -9187201950435737472L

    /** Marks every slot of a scatter map's [metadata] empty. */
    @JvmStatic
    fun resetMetadata(metadata: LongArray) {
        Arrays.fill(metadata, ALL_EMPTY)
    }

    /** Sets the entries of [array] from [fromIndex] (inclusive) to [toIndex] (exclusive) to [element]. */
    @JvmStatic
    fun <T> fill(array: Array<T>, element: T, fromIndex: Int, toIndex: Int) {
        Arrays.fill(array, fromIndex, toIndex, element)
    }
}
