package timeline

import android.view.View
import android.widget.TextView
import db.DashboardBinding

/*
 * The views of the home list's participant and news rows' DashboardBinding (variants 2 and 3)
 * under the names the list adapter binds them by.
 */

/** The follow button of a participant row, the card of a news row. */
val DashboardBinding.primaryView: View get() = footer

/** The avatar of a participant row, the image of a news row. */
val DashboardBinding.imageView: View get() = marker

/** The live tracking button of a participant row, the content layout of a news row. */
val DashboardBinding.secondaryView: View get() = slider

/** The progress donut of a participant row, the time of a news row. */
val DashboardBinding.tertiaryView: View get() = contentView

/** The name of a participant row, the highlight label of a news row. */
val DashboardBinding.labelText: TextView get() = titleText

/** The time of a participant row, the body of a news row. */
val DashboardBinding.detailText: TextView get() = captionText

/** The update's title line of both rows. */
val DashboardBinding.titleView: View get() = badge
