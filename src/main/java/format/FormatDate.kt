package format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAccessor

/** [date] as a localized date in [style]; empty when there is no date. */
fun formatDate(date: TemporalAccessor?, style: FormatStyle): String =
    date?.let { DateTimeFormatter.ofLocalizedDate(style).format(it) } ?: ""
