package uistatus

/**
 * The data is being loaded.
 */
object UiLoading : UiStatus()
