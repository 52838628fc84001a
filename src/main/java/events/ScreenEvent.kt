package events

import app.dispatch.AnalyticsEvent

/** The analytics event of a screen shown, named after the screen. */
@Suppress("FunctionName")
fun ScreenEvent(screen: String): AnalyticsEvent = AnalyticsEvent(screen)
