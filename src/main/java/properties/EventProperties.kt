package properties

/** The analytics properties of an event (item id and name), as the screens import them. */
typealias EventProperties = app.analytics.AnalyticsParams
