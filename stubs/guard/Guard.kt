// Stand-in for the shrunk null check (Objects.requireNonNull) under the name the code calls.
package guard

object Guard {
    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException()
}
