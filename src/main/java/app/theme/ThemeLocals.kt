package app.theme

import app.dispatch.ShapeSet

/** The content alpha local (LocalContentAlpha) and the alpha the app's theme provides under it. */
object ThemeLocals {
    /** The alpha content is drawn with; fully opaque where nothing is provided. */
    @JvmField
    val local = ShapeSet { 1f }

    /** The theme's content alpha: fully opaque (ContentAlpha.high). */
    @JvmField
    val value: Any = 1f
}
