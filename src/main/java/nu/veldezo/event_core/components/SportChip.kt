/*
 * Shows a sport as a compact chip. init inflates the layout, requires the icon, label and spacer
 * views, and sets a minimum size and a background drawable. setSport colours all three parts from
 * one colour taken from the Sport. setCollapsed hides the label and spacer, so only the icon is
 * left.
 */
package nu.veldezo.event_core.components

import B4.i_2
import R1.c_2
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import db.RoleSelectionBinding
import nu.veldezo.event_core.data.model.Sport
import app.media.handlers.DimensionUtils

class SportChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val views: RoleSelectionBinding

    init {
        LayoutInflater.from(context).inflate(2131558885, this)
        // Each lookup casts its result, and a null result throws NullPointerException naming the
        // missing resource. A layout without any of the three IDs therefore fails when the chip is
        // constructed, not later in setSport.
        val icon = i_2.p(2131363359, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363359))
        val name = i_2.p(2131363360, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363360))
        val space = i_2.p(2131363361, this) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363361))
        views = RoleSelectionBinding(this, icon, name, space, 22)

        // Make sure we have an ID
        if (id == NO_ID) id = generateViewId()

        // Width and height share one minimum, so an empty chip is never narrower than it is tall.
        minHeight = DimensionUtils.dpToPx(26)
        minWidth = DimensionUtils.dpToPx(26)
        setBackgroundResource(2131230862)
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)

        // This tints the drawable set in init. The icon and text use the sport colour unchanged,
        // while the background uses it after c_2.d with 30.
        backgroundTintList = ColorStateList.valueOf(c_2.d(color, 30))
        (views.firstView as ImageView).apply {
            setImageResource(sport.iconRes)
            imageTintList = ColorStateList.valueOf(color)
        }
        (views.secondView as TextView).apply {
            setText(sport.nameRes)
            setTextColor(color)
        }
    }

    fun setCollapsed(collapsed: Boolean) {
        (views.secondView as TextView).visibility = if (collapsed) View.GONE else View.VISIBLE
        (views.thirdView as Space).visibility = if (collapsed) View.GONE else View.VISIBLE
    }
}
