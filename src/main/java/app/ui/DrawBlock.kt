package app.ui

/** A block run once a step is done (the GPS session starter's callback after saving). */
typealias DrawBlock = () -> Unit
