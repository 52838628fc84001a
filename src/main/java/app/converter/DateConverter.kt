package app.converter

import java.util.Date

/** Turns the dates stored in the chat database (milliseconds) back into dates. */
object DateConverter {
    /** The date [value] milliseconds after the epoch; null for null. */
    fun fromTimestamp(value: Long?): Date? = value?.let(::Date)
}
