// Stand-in for the shrunk Material text-field end-icon delegate (EndIconDelegate) under the name
// the code calls: what the end icon of a text field does when it is tapped.
package inputicons

interface EndIconHandler {
    /** Runs the end icon's action (its click listener). */
    fun handleClick()
}
