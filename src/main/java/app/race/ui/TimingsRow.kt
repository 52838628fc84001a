package app.race.ui

import androidx.annotation.DrawableRes

/** A row of a race's timings table. */
sealed interface TimingsRow

/** The split, time and pace of one segment. */
data class TimingsData(val split: String, val time: String, val pace: String) : TimingsRow

/** A header inside the table: a discipline's icon and, for a change of discipline, its label. */
data class TimingsTableInlineHeader(@DrawableRes val iconRes: Int, val transition: String? = null) : TimingsRow
