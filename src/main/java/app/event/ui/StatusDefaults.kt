package app.event.ui

import metadata.version.ChartLineStyle

/** The status a participant's card shows when nothing is under way (done, or no live state). */
object StatusDefaults {
    @JvmField
    val DEFAULT: ChartLineStyle = ChartPrimaryStyle.PRIMARY
}
