package display

/**
 * Optional presentation details of a participant card. The card only passes it on to its content
 * and compares it between recompositions, so it needs no members of its own.
 */
class DisplayInfo
