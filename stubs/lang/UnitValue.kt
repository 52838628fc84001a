// Stand-in for the shrunk name under which the chat DAOs' Java adapters reach Kotlin's Unit:
// INSTANCE is kotlin.Unit.
package lang

class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
