package app.dispatch

import app.analytics.AnalyticsEventParams

/** An analytics event named [name] whose parameters [build] adds with `param(key, value)`. */
fun AnalyticsEvent(name: String, build: AnalyticsEventParams.() -> Unit): AnalyticsEvent =
    AnalyticsEvent(name, AnalyticsEventParams().apply(build))
