package uistatus

/**
 * Nothing has been requested yet.
 */
object UiIdle : UiStatus()
