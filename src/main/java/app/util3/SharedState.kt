package app.util3

/** The state the app's top-level `sharedState` holds; the first commit sets and reads none. */
class SharedState
