// Stand-in for the shrunk name under which the code reaches Kotlin's Unit: INSTANCE is kotlin.Unit.
package lang

class Unit private constructor() {
    companion object {
        @JvmField
        val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
