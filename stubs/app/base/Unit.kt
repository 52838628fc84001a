// Stand-in for the shrunk Kotlin Unit under the name the code calls: Java function objects return
// its instance.
package app.base

/** Holder of the Unit value, for Java code that returns it. */
class Unit private constructor() {
    companion object {
        /** Kotlin's own Unit, so a Java function object returns the value Kotlin callers expect. */
        @JvmField
        val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
