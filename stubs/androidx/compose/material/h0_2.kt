// Stand-in for the shrunk Compose Material Typography under the name the code calls.
package androidx.compose.material

import text.TextStyle

/** The theme's typography; [a] is the body text style, [h] the caption style of small print. */
class h0_2(@JvmField val a: TextStyle, @JvmField val h: TextStyle) {

    /**
     * A full typography as the theme code builds it: headings h1 to h5, two subtitles, [body1] (the
     * body text), body2 and [caption]; of these the composables read [body1] and [caption] alone.
     * [mask] is the compiler's default-argument mask.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        h1: TextStyle, h2: TextStyle, h3: TextStyle, h4: TextStyle, h5: TextStyle,
        subtitle1: TextStyle, subtitle2: TextStyle, body1: TextStyle, body2: TextStyle,
        caption: TextStyle, mask: Int,
    ) : this(body1, caption)
}
