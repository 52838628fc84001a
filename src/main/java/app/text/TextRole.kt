package app.text

/** The part a text plays in a typography, with the font [family] its styles default to. */
class TextRole(val family: ContentStyle)
