package tracking

/** The SportID screens' analytics (sign-up, login, password events), as their providers resolve it. */
typealias SignUpTracker = analytics.Analytics
