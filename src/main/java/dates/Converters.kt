package dates

import java.util.Date

/**
 * Date conversion of the chat database's show table: times are stored as epoch milliseconds.
 */
object Converters {
    /** A NULL column stays null instead of becoming the epoch. */
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
