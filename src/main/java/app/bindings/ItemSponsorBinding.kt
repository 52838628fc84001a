package app.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a sponsor row (item_sponsor): the logo, the sponsor's name and its caption under a
 * [ConstraintLayout] root. [layoutKind] tells which layout the views came from.
 */
class ItemSponsorBinding(
    val root: ConstraintLayout,
    val logo: ImageView,
    val name: TextView,
    val caption: View,
    val layoutKind: Int,
)
