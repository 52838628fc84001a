package color

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils

/** This colour, and a darker shade of it while pressed. */
fun Int.pressedColorStateList(): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
    intArrayOf(ColorUtils.blendARGB(this, android.graphics.Color.BLACK, 0.2f), this),
)
