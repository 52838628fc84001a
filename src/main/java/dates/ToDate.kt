package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day this ISO date (yyyy-MM-dd) names; null when it does not parse. */
fun String.toDate(): Date? = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(this) }.getOrNull()
