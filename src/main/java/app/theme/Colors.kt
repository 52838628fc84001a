package app.theme

import android.graphics.Color
import app.color.ColorValues

/**
 * A Material colour palette (Material's Colors), as packed colours: the main and variant colours,
 * the surfaces, the error colour, the colours of content on each, and whether it is a light palette.
 */
class Colors(
    val primary: Long,
    val primaryVariant: Long,
    val secondary: Long,
    val secondaryVariant: Long,
    val background: Long,
    val surface: Long,
    val error: Long,
    val onPrimary: Long,
    val onSecondary: Long,
    val onBackground: Long,
    val onSurface: Long,
    val onError: Long,
    val isLight: Boolean,
) {
    /** A colour slot of the palette, as its state holds it. */
    class Slot(private val color: Long) {
        fun getValue(): ColorValues = ColorValues(color)
    }

    /** The secondary colour's slot. */
    @JvmField
    val c: Slot = Slot(secondary)

    /** The primary colour. */
    fun e(): Long = primary

    /** The background colour. */
    fun b(): Long = background

    /** The surface colour. */
    fun c(): Long = surface

    companion object {
        /**
         * A copy of [base] (Colors.copy, shrunk) with the given colours; a set bit of [mask] keeps
         * the colour of [base] instead: bit 0 the primary, 2 the secondary, 4 the background, 9 the
         * colour on the background and 10 the colour on surfaces.
         */
        @JvmStatic
        fun a(base: Colors, primary: Long, secondary: Long, background: Long, onBackground: Long, onSurface: Long, mask: Int): Colors {
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return Colors(
                if (keeps(0)) base.primary else primary,
                base.primaryVariant,
                if (keeps(2)) base.secondary else secondary,
                base.secondaryVariant,
                if (keeps(4)) base.background else background,
                base.surface,
                base.error,
                base.onPrimary,
                base.onSecondary,
                if (keeps(9)) base.onBackground else onBackground,
                if (keeps(10)) base.onSurface else onSurface,
                base.onError,
                base.isLight,
            )
        }

        /** Material's light palette (lightColors). */
        @JvmStatic
        fun light(): Colors = Colors(
            Color.pack(0xFF6200EE.toInt()), Color.pack(0xFF3700B3.toInt()),
            Color.pack(0xFF03DAC6.toInt()), Color.pack(0xFF018786.toInt()),
            Color.pack(Color.WHITE), Color.pack(Color.WHITE), Color.pack(0xFFB00020.toInt()),
            Color.pack(Color.WHITE), Color.pack(Color.BLACK), Color.pack(Color.BLACK),
            Color.pack(Color.BLACK), Color.pack(Color.WHITE), true,
        )
    }
}
