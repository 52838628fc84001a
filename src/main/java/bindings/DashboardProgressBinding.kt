package bindings

import android.view.View
import android.widget.ImageView
import com.github.lzyzsd.circleprogress.DonutProgress

/** View binding of a progress row: the participant's [image] and the [progressBar] ring inside [root]. */
class DashboardProgressBinding(
    @JvmField val root: View,
    @JvmField val image: ImageView,
    @JvmField val progressBar: DonutProgress,
)
