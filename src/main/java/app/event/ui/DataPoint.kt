/*
 * An x, y value pair with an optional drawable resource.
 */
package app.event.ui

import androidx.annotation.DrawableRes

data class DataPoint(
    val x: Double,
    val y: Double,
    @DrawableRes val pointDrawable: Int?
)
