package uistatus

/**
 * Loading failed: [value] describes the failure, with the [extra] information that came with it.
 */
data class UiFailure(val value: Any?, val extra: Any?) : UiStatus()
