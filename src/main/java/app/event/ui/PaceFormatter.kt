package app.event.ui

import formatting.formatDuration
import java.time.Duration

/**
 * Writes a pace, the time taken for one distance unit, as minutes and seconds (`6:00`); a pace of
 * an hour or more shows its hours too (`1:02:03`).
 */
class PaceFormatter {
    /** [pace] as text; [useNonZeroPadding] pads every unit to two digits and always shows hours. */
    fun format(pace: Duration, useNonZeroPadding: Boolean): String = pace.formatDuration(useNonZeroPadding)
}
