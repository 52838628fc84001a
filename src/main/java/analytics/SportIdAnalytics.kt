package analytics

/** The SportID analytics as the first-commit Koin definitions name it: the built [Analytics]. */
typealias SportIdAnalytics = Analytics
