// Stand-in for the Compose UI TextStyle under the name the code calls.
package text

import android.text.Layout
import androidx.compose.ui.unit.sp

/**
 * How text looks. [color] is packed as android.graphics.Color packs colors; sizes are packed as
 * Compose packs a TextUnit: the unit type in the high half (1 for sp), the value's float bits in the
 * low half; [fontFamily] is the family, null for the default one. [fontWeight] runs from 1 to
 * 1000 (400 normal); [textDecoration] holds the Paint flags UNDERLINE_TEXT_FLAG and
 * STRIKE_THRU_TEXT_FLAG; a null [textAlign] follows the text direction.
 */
data class TextStyle(
    val color: Long,
    val fontSize: Long,
    val fontWeight: Int?,
    val letterSpacing: Long,
    val textDecoration: Int?,
    val textAlign: Layout.Alignment?,
    val lineHeight: Long,
    /** The font family, null for the default one. */
    val fontFamily: Any? = null,
) {
    /** This style as a Compose TextStyle, with [fontSize] and [fontWeight] in place of its own. */
    fun copy(
        fontSize: androidx.compose.ui.unit.TextUnit,
        fontWeight: androidx.compose.ui.text.font.FontWeight,
    ): androidx.compose.ui.text.TextStyle =
        androidx.compose.ui.text.TextStyle(
            color = androidx.compose.ui.graphics.Color(color.toULong()),
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = spOf(letterSpacing),
            lineHeight = spOf(lineHeight),
        )

    private fun spOf(packed: Long): androidx.compose.ui.unit.TextUnit =
        if ((packed shr 32) == 1L) Float.fromBits(packed.toInt()).sp else androidx.compose.ui.unit.TextUnit.Unspecified

    companion object {
        /**
         * A copy of [style] (TextStyle.copy, shrunk) with the given values; a set bit of [mask]
         * keeps the value of [style] instead: bit 0 the color, 1 the size, 2 the weight, 5 the
         * family, 7 the letter spacing, 12 the decoration, 15 the alignment and 17 the line height,
         * as TextStyle.copy orders its parameters (bit 3, the font style, has no value here; 14 is the
         * draw style and 16 the text direction). The theme code gives the line height of every
         * style, so its masks leave bit 17 clear.
         */
        @JvmStatic
        fun a(
            style: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: app.text.FontWeightSpec?,
            fontStyle: Any?,
            fontFamily: Any?,
            letterSpacing: Long,
            lineHeight: Long,
            textDecoration: Int?,
            textAlign: Layout.Alignment?,
            mask: Int,
        ): TextStyle {
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return TextStyle(
                color = if (keeps(0)) style.color else color,
                fontSize = if (keeps(1)) style.fontSize else fontSize,
                fontWeight = if (keeps(2)) style.fontWeight else fontWeight?.weight,
                letterSpacing = if (keeps(7)) style.letterSpacing else letterSpacing,
                textDecoration = if (keeps(12)) style.textDecoration else textDecoration,
                textAlign = if (keeps(15)) style.textAlign else textAlign,
                lineHeight = if (keeps(17)) style.lineHeight else lineHeight,
                fontFamily = if (keeps(5)) style.fontFamily else fontFamily,
            )
        }

        /** [value] sp, packed. */
        @JvmStatic
        fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
