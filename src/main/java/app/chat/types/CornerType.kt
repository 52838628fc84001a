package app.chat.types

/** Which corners of a chat picture are rounded: all of them, only the top or bottom pair, or the left pair. */
enum class CornerType {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
}
