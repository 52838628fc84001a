package app.callbacks

/** A callback that gets the position of the list item acted on. */
typealias IndexCallback = (Int) -> Unit
