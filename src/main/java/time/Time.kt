package time

/**
 * The clock the API requests are stamped with.
 */
object Time {
    /** The current time in milliseconds since the epoch. */
    fun now(): Long = System.currentTimeMillis()
}
