package extensions

import android.content.Context
import app.media.handlers.DimensionUtils

/** The colour that the theme attribute [attr] resolves to, as the register screen's dialog provider reads its icon tint. */
fun Context.getDimen(attr: Int): Int = DimensionUtils.resolveAttr(this, attr)
