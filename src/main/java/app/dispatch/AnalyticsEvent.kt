package app.dispatch

import nu.veldezo.shared.analytics.Analytics

/**
 * An analytics event: its [name], the [payload] of parameters it carries, and the [providers]
 * it is sent to (every provider unless the event names some).
 */
data class AnalyticsEvent @JvmOverloads constructor(
    val name: String,
    val payload: Any? = null,
    val providers: Set<Analytics.Provider> = Analytics.Provider.entries.toSet(),
)
