/*
 * Builds a titled row with an optional icon and a Material switch whose colours follow one accent
 * colour. init inflates the layout, requires the icon, title and switch views, then reads the
 * switchItem attributes for title, accent colour and icon visibility. setSwitchColor feeds that
 * colour into the thumb and track state lists. setOnCheckedChangeListener passes only the checked
 * flag on to a Kotlin callback.
 */
package nu.veldezo.event_core.components

import B4.i_2
import R1.c_2
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.switchmaterial.SwitchMaterial
import db.RoleSelectionBinding
import res.Styleables
import theme.themeColor

class SwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    val views: RoleSelectionBinding

    init {
        LayoutInflater.from(context).inflate(2131558753, this)
        val icon = i_2.p<View>(2131362361, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362361))
        val title = i_2.p(2131363517, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363517))
        val switchMaterial = i_2.p(2131363528, this) as SwitchMaterial?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363528))
        views = RoleSelectionBinding(this, icon, title, switchMaterial, 18)

        // views must be assigned before this block, because setTitle and setSwitchColor read it.
        // recycle() ends the block, and no attribute may be read after it.
        context.obtainStyledAttributes(attrs, Styleables.switchItem).apply {
            // This resolves to the LinearLayout's own property, so later visibility changes such
            // as setTitle(null) are animated.
            layoutTransition = LayoutTransition()

            if (hasValue(2))
                // A title given as a resource reference goes through setTitle(Int), and a literal
                // string goes straight to setTitle(String). Any other type leaves the layout's own
                // title in place.
                when (getType(2)) {
                    TypedValue.TYPE_REFERENCE -> {
                        setTitle(getResourceId(2, 0))
                    }
                    TypedValue.TYPE_STRING -> {
                        setTitle(getString(2))
                    }
                }

            if (hasValue(0))
                setSwitchColor(getColor(0, 0))

            // The icon stays visible unless the attribute is explicitly false.
            icon.visibility = if (getBoolean(1, true)) View.VISIBLE else View.GONE

            recycle()
        }
    }

    /**
     * Passing null removes the switch's listener.
     */
    fun setOnCheckedChangeListener(onChanged: ((isChecked: Boolean) -> Unit)?) {
        (views.extraView as SwitchMaterial).setOnCheckedChangeListener(
            if (onChanged != null) CompoundButton.OnCheckedChangeListener { _, isChecked -> onChanged(isChecked) } else null
        )
    }

    fun setSwitchColor(@ColorInt color: Int) {
        setThumbColors(color)
        setTrackColors(color)
    }

    fun setTitle(title: Int) {
        setTitle(context.getString(title))
    }

    /**
     * INVISIBLE keeps the title's space in the row, so the switch does not move when the title is
     * cleared.
     */
    fun setTitle(title: String?) {
        (views.secondaryLabel as TextView).text = title
        (views.secondaryLabel as TextView).visibility = if (title == null) View.INVISIBLE else View.VISIBLE
    }

    private fun setThumbColors(@ColorInt color: Int) {
        // The checked entry must come first, because a ColorStateList takes the first matching
        // state set; the negated entry then covers every unchecked state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            color,
            themeColor(2130968891, views.root as SwitchItem)
        )
        (views.extraView as SwitchMaterial).thumbTintList = ColorStateList(states, thumbColors)
    }

    private fun setTrackColors(@ColorInt color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // The checked track uses the accent after c_2.d with 130, while the unchecked track uses a
        // fixed colour resource, so only the checked look follows setSwitchColor.
        val trackColors = intArrayOf(
            c_2.d(color, 130),
            (views.root as SwitchItem).context.getColor(2131099775)
        )

        (views.extraView as SwitchMaterial).trackTintList = ColorStateList(states, trackColors)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
