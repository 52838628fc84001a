package bindings

import android.view.View
import android.widget.ImageView

/**
 * View binding of the home's progress row: the participant's [image] and the [progressBar] ring
 * (a donut progress view) inside [root].
 */
class TimelineProgressBinding(
    @JvmField val root: View,
    @JvmField val image: ImageView,
    @JvmField val progressBar: View,
)
