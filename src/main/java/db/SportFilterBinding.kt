package db

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of the event filter's sport section (viewholder_event_sport_filter): the header
 * [linearLayout] with its [imageView] arrow, and the [recyclerView] of sports it opens.
 */
class SportFilterBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val imageView: ImageView,
    @JvmField val container: LinearLayout,
    @JvmField val linearLayout: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val variant: Int,
) {
    /** The section's arrow. */
    val arrow: ImageView get() = imageView

    /** The list of sports that the header opens and closes. */
    val list: RecyclerView get() = recyclerView
}
