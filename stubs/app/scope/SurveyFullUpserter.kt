// Stand-in for the descriptor kind filter of Kotlin reflection's internals under the name the code
// calls: which kinds of descriptors a scope lookup asks for, one bit a kind.
package app.scope

class SurveyFullUpserter {
    companion object {
        const val FUNCTIONS_MASK = 1 shl 4
        const val VARIABLES_MASK = 1 shl 5
        const val ALL_KINDS_MASK = (1 shl 6) - 1
    }
}
