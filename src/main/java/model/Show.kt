package model

import java.util.Date
import java.util.TimeZone

/**
 * A show as the chat analytics describe it: its [name], its [venue], and the [date] it takes place
 * on in its own [timeZone].
 */
data class Show(
    val name: String,
    val venue: String,
    val date: Date,
    val timeZone: TimeZone,
)
