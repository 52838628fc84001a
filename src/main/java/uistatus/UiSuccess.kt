package uistatus

/**
 * The data loaded: [value], with the [extra] information that came with it.
 */
data class UiSuccess(val value: Any?, val extra: Any?) : UiStatus()
