package app.tracking

/**
 * Shared values for tracking scopes.
 */
object TrackingViewModel {
    /** The one empty name set that scopes without names hand out. */
    @JvmField
    val EMPTY: Set<Any> = emptySet()
}
