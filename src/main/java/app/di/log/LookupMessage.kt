/*
 * Builds a one-line log text for a dependency lookup from its target, its qualifier and a kind
 * code that names where the lookup searches.
 */
package app.di.log

import app.crop.InjectTarget
import blocks.DrawBlock
import qualifier.LookupQualifier
import typenames.TypeNames

class LookupMessage(val target: InjectTarget, val qualifier: LookupQualifier, val kind: Int) : DrawBlock {
    override fun allData(): Any {
        // Kinds 0 and 1 have their own text, and every other kind, negative included, reads as
        // other scopes.
        val kindMessage = when (kind) {
            0 -> "look in injected parameters"
            1 -> "look at scope source"
            else -> "look in other scopes"
        }
        // Example: kind 1 ends the line with look at scope source after the quoted type name and
        // qualifier.
        return "- lookup? t:'${TypeNames.nameOf(target)}' - q:'$qualifier' $kindMessage"
    }
}
