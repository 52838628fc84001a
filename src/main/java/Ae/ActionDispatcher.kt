package Ae

/** The fragment callback that StartTimelineTrackingCoroutine2 names under this package: [app.callbacks.ActionDispatcher]. */
typealias ActionDispatcher = app.callbacks.ActionDispatcher
