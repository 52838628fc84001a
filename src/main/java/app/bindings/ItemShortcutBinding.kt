package app.bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a shortcut of the home's shortcuts row (item_shortcut): its icon, its subtitle and
 * its title under a [ConstraintLayout] root. [layoutKind] tells which layout the views came from.
 */
class ItemShortcutBinding(
    val root: ConstraintLayout,
    val icon: ImageView,
    val subtitle: TextView,
    val title: TextView,
    val layoutKind: Int,
)
