package app.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmapOrNull as coreBitmapOrNull

/** This drawable as a bitmap of its own size, or null when it has none; [defaults] marks the defaulted size and config. */
fun Drawable.toBitmapOrNull(defaults: Int): Bitmap? = coreBitmapOrNull()
