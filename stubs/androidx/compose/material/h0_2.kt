// Stand-in for the shrunk Compose Material Typography under the name the code calls.
package androidx.compose.material

import text.TextStyle

/**
 * The theme's typography; [a] is the body text style, [h] the caption style of small print.
 */
class h0_2(@JvmField val a: TextStyle, @JvmField val h: TextStyle) {

    /** The headings h1 to h5 and the two subtitles; empty for a typography of body and caption alone. */
    @JvmField
    var headings: List<TextStyle> = emptyList()

    /**
     * A full typography: headings [h1] to [h5], [subtitle1], [subtitle2], [body1] (the body text),
     * [body2] and [caption]. [mask] is the compiler's default-argument mask; every style is given.
     */
    constructor(
        h1: TextStyle, h2: TextStyle, h3: TextStyle, h4: TextStyle, h5: TextStyle,
        subtitle1: TextStyle, subtitle2: TextStyle, body1: TextStyle, body2: TextStyle,
        caption: TextStyle, mask: Int,
    ) : this(body1, caption) {
        headings = listOf(h1, h2, h3, h4, h5, subtitle1, subtitle2)
        this.body2 = body2
    }

    /** The secondary body text; the body text where none is given. */
    @JvmField
    var body2: TextStyle = a
}
