package entity

import java.util.Date

/**
 * A timetable shown in a chat: the colours of its parts, whether end times and dates are shown,
 * and when the widget stops being shown. Its time slots are [ReadReceipt] rows.
 */
data class Timetable(
    @JvmField val uuid: String?,
    @JvmField val beginTimeColor: String?,
    @JvmField val endTimeColor: String?,
    @JvmField val nameColor: String?,
    @JvmField val backgroundColor: String?,
    @JvmField val separatorColor: String?,
    @JvmField val arrowColor: String?,
    @JvmField val countdownTimeColor: String?,
    @JvmField val countdownNameColor: String?,
    @JvmField val displayEndTimes: Boolean,
    @JvmField val displayDates: Boolean,
    @JvmField val hideWidgetAt: Date?,
)
