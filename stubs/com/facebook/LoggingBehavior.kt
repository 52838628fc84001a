// Stand-in for the Facebook SDK's LoggingBehavior, which is not served here.
package com.facebook

/** What a log line of the SDK is about. */
enum class LoggingBehavior { APP_EVENTS, INCLUDE_ACCESS_TOKENS }
