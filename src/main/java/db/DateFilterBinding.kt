package db

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of the event filter's date section (viewholder_event_date_filter): the header
 * [filterSubtitle] with its [arrowIcon], the date field [linearLayout] with its calendar icon
 * [yearBtn], text [textView] and [clearBtn], and the [recyclerView] of preset ranges.
 */
class DateFilterBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val clearBtn: ImageView,
    @JvmField val linearLayout: ConstraintLayout,
    @JvmField val content: LinearLayout,
    @JvmField val filterSubtitle: LinearLayout,
    @JvmField val textView: TextView,
    @JvmField val yearBtn: ImageView,
    @JvmField val arrowIcon: ImageView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val root: LinearLayout,
) {
    /** The section's arrow. */
    val arrow: ImageView get() = arrowIcon

    /** The part that the header opens and closes: the preset ranges. */
    val container: View get() = recyclerView
}
