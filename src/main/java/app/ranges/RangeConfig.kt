/*
 * Groups two optional time ranges, a RangeSet and an ExtraStore as read-only properties.
 */
package app.ranges

import app.ranges.model.RangeSet
import app.ranges.model.TimeRange
import app.store.ExtraStore

class RangeConfig(
    val primaryRange: TimeRange?,
    val secondaryRange: TimeRange?,
    val ranges: RangeSet,
    val extraStore: ExtraStore
)
