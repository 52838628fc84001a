/*
 * Wraps ColorUtils.combine of CategoryBinding.color and the input value in a new ColorValues.
 */
package app.insets

import app.color.ColorUtils
import app.color.ColorValues

val InsetsMapper: (ColorValues) -> ColorValues = { values ->
    ColorValues(ColorUtils.combine(CategoryBinding.color,
        values.value
    ))
}
