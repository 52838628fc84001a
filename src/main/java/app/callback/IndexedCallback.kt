package app.callback

/** A callback of the merged kind [kind]; the first commit names kind 17 and calls none. */
class IndexedCallback(@JvmField val kind: Int)
