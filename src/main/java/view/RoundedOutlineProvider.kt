/*
 * Gives views a rounded-rectangle outline whose radius is read from the host's resources on every
 * call. Mode 0 rounds only the top corners, and every other mode rounds all four. Sizes come from
 * the view being outlined, while the radius comes from host.
 */
package view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val mode: Int,
    private val host: View
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                // The outline extends below the view by the radius so only the top corners are rounded
                val radius = host.resources.getDimensionPixelSize(nu.veldezo.event_core.R.dimen.cut_out_corner_radius)
                // For example, radius 16 on a 100x50 view gives a 100x66 rectangle whose lower
                // rounded corners fall outside the view.
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
            else -> {
                val radius = host.resources.getDimensionPixelSize(nu.veldezo.event_core.R.dimen.cut_out_corner_radius)
                // For example, radius 16 on a 100x50 view gives a 100x50 rectangle with all four
                // corners rounded.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
    }
}
