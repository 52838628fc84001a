// Stand-in for the shrunk Compose Material Typography under the name the code calls.
package androidx.compose.material

import text.TextStyle

/** The theme's typography; [a] is the body text style, [h] the caption style of small print. */
class h0_2(@JvmField val a: TextStyle, @JvmField val h: TextStyle)
