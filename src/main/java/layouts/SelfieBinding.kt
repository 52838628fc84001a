package layouts

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of a selfie row (list_item_update_selfie): the selfie and the time it was taken. */
class SelfieBinding(
    val root: ConstraintLayout,
    val imageView: ImageView,
    val captionText: TextView,
)
