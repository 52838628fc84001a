// Stand-in for a shrunk text-splitting internal under the name the code calls: one piece of a
// string with the key it was found under.
package segment

/** The trimmed [text] of one segment, found under [key]. */
data class TextSegment(val text: String, val key: String)
