package bindings

import android.view.View
import android.widget.ImageView

/** View binding of a sponsor row that shows only the sponsor's logo: [image] inside [root]. */
class SponsorBinding(
    @JvmField val root: View,
    @JvmField val image: ImageView,
)
