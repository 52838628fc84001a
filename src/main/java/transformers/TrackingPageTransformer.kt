package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring pages of a pager peek in: each page is moved towards the current one so
 * that [gapDp] dp of the neighbours show, and pages away from the centre shrink slightly.
 */
class TrackingPageTransformer(private val gapDp: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val gap = gapDp * page.resources.displayMetrics.density
        page.translationX = -position * gap
        val scale = 1f - 0.1f * kotlin.math.min(1f, kotlin.math.abs(position))
        page.scaleY = scale
    }
}
