package jg

/** The app's stored preferences (the default ones and the backed-up ones), under the name the tracking code uses. */
typealias AppPreferences = com.google.common.util.concurrent.b_2
