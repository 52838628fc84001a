package dates

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Formats [date] with [pattern], e.g. "dd-MM-yyyy" gives "05-06-2024".
 */
fun formatDate(pattern: String, date: TemporalAccessor): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date)
