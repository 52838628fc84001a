package theme

import android.view.View
import app.media.handlers.DimensionUtils

/** The colour that the theme attribute [attr] resolves to in [view]'s theme. */
fun resolveColorAttr(attr: Int, view: View): Int = DimensionUtils.resolveAttr(view.context, attr)
