// Stand-in for the shrunk Compose TextDecoration under the name the code calls: decorations as the
// Paint flags the text stand-ins draw with.
package app.api.convert

import android.graphics.Paint

object ColorUtilsLegacy {
    /** A line under the text. */
    const val underline: Int = Paint.UNDERLINE_TEXT_FLAG
}
