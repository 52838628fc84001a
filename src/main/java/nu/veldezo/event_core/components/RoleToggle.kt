package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One profile role the user can pick. The role screens lay three of them out side by side and
 * find them by their ids.
 */
class RoleToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** settings: the role's label, the layout's android:text. */
    val label = TextView(context).also {
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        it.text = values.getText(0)
        values.recycle()
        addView(it)
    }

    /** Marks this role as the picked one (its selected state, which its look follows). */
    fun setChecked(checked: Boolean) {
        isSelected = checked
        if (checked) onChecked?.invoke()
    }

    /** settings: told when this role becomes the picked one. */
    var onChecked: (() -> Unit)? = null
}
