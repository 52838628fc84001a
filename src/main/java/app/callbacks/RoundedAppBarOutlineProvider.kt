package app.callbacks

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives [view] an outline with rounded corners, picked by [kind]. Kind 1 rounds only the bottom
 * corners, 16 dp, as the event's home app bar has them: the top edge runs under the status bar.
 */
class RoundedAppBarOutlineProvider(private val view: View, private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 16f * this.view.resources.displayMetrics.density
        when (kind) {
            // The rectangle reaches a radius above the view, so its top corners are cut off.
            1 -> outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
            else -> outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
