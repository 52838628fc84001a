package app.listitems

/** Something that knows its current position in a list, read when it is needed. */
fun interface IndexSource {
    /** The current position. */
    fun index(): Int
}
