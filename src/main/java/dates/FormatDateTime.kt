package dates

import java.time.ZonedDateTime

/** home2: [time] written with [pattern] (the forecasts' form of [Timex.format]). */
fun formatDateTime(pattern: String, time: ZonedDateTime): String = Timex.format(pattern, time)
