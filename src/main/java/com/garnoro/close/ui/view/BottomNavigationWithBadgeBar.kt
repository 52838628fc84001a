/*
 * Extends the Material bottom navigation view and, once at construction, reads two badge margin
 * dimensions from resources as pixel floats that are kept for the view's lifetime.
 */
package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garnoro.close.R

class BottomNavigationWithBadgeBar(context: Context, attrs: AttributeSet?) :
        BottomNavigationView(context, attrs, 0) {

    private val marginCircleToAnchor: Float

    private val marginHorizontalPerCharacter: Float

    init {
        val resources = context.resources
        // getDimension scales the resource value by the current display metrics.
        marginCircleToAnchor = resources.getDimension(R.dimen.badge_margin_circle_to_anchor)
        marginHorizontalPerCharacter =
                resources.getDimension(R.dimen.badge_margin_anchor_per_character)
    }
}
