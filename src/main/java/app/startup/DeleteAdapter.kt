package app.startup

/**
 * The callback that receives the startup state once it is known; the main activity passes a
 * [MainActivityCallback].
 */
typealias DeleteAdapter = (Any?) -> Unit
