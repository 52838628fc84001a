package hashing

/** Hash helpers of the first commit's value classes. */
object HashUtils {
    /**
     * One step of a data class's hash: [value] added to the hash so far ([accumulated]), times
     * [multiplier] for the next field.
     */
    @JvmStatic
    fun combine(value: Int, accumulated: Int, multiplier: Int): Int = (accumulated + value) * multiplier
}
