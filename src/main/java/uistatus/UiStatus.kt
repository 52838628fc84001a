package uistatus

/**
 * The state of a screen's data as the UI shows it: idle, loading, loaded or failed.
 */
sealed class UiStatus
