package entity

import java.util.Date

/**
 * A timetable shown in a chat: the colours of its parts, whether end times and dates are shown,
 * and when the widget stops being shown. Its time slots are [ReadReceipt] rows.
 */
data class Timetable(
    val uuid: String?,
    val beginTimeColor: String?,
    val endTimeColor: String?,
    val nameColor: String?,
    val backgroundColor: String?,
    val separatorColor: String?,
    val arrowColor: String?,
    val countdownTimeColor: String?,
    val countdownNameColor: String?,
    val displayEndTimes: Boolean,
    val displayDates: Boolean,
    val hideWidgetAt: Date?,
)
