// Stand-in for Dagger's shrunk Preconditions as a generated component calls them: a provided
// binding may not be null.
package checks

object ProvisionChecks {
    /** [instance], which a @Provides method must not return as null. */
    @JvmStatic
    fun <T> requireProvided(instance: T?): T =
        instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
