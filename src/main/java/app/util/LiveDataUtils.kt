package app.util

/** plus: the read-only live data views under the package the race view model imports them from. */
typealias LiveDataUtils = livedata.LiveDataUtils
