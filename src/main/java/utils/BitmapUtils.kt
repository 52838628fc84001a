package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapUtils {
    /** The date a stored date of birth (yyyy-MM-dd, as the form writes it) stands for; null if it does not parse. */
    fun parseDate(text: String): Date? =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text) }.getOrNull()
}
