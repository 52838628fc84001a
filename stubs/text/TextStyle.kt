// Stand-in for the Compose UI TextStyle under the name the code calls.
package text

import android.text.Layout

/**
 * How text looks. [color] is packed as android.graphics.Color packs colors; sizes are packed as
 * Compose packs a TextUnit: the unit type in the high half (1 for sp), the value's float bits in the
 * low half. [fontWeight] runs from 1 to 1000 (400 normal); [textDecoration] holds the Paint flags
 * UNDERLINE_TEXT_FLAG and STRIKE_THRU_TEXT_FLAG; a null [textAlign] follows the text direction.
 */
data class TextStyle(
    val color: Long,
    val fontSize: Long,
    val fontWeight: Int?,
    val letterSpacing: Long,
    val textDecoration: Int?,
    val textAlign: Layout.Alignment?,
    val lineHeight: Long,
) {
    companion object {
        /** [value] sp, packed. */
        @JvmStatic
        fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
