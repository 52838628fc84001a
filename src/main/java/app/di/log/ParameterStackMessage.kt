/*
 * Gives the log text for a parameter stack step, with one shared instance for each of the two
 * kinds.
 */
package app.di.log

import blocks.DrawBlock

class ParameterStackMessage(val kind: Int) : DrawBlock {
    override fun allData(): Any {
        // Only 0 means remove; any other kind prints the clear text.
        return when (kind) {
            0 -> "| remove parameters from stack"
            else -> "| clear parameter stack"
        }
    }
    companion object {
        @JvmField
        val REMOVE_PARAMETERS = ParameterStackMessage(0)
        @JvmField
        val CLEAR_PARAMETERS = ParameterStackMessage(1)

    }
}
