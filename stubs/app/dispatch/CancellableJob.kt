// Stand-in for the Compose runtime CompositionLocalProvider under the name the Java theme code calls
// it by (merged by the shrinker into a class of the coroutine helpers).
package app.dispatch

object CancellableJob {
    /** Composes [content] with [values] provided (CompositionLocalProvider). */
    @JvmStatic
    fun provideLocals(values: Array<ProvidedValue>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        A0.d_2.b(values.map { it.toProvided() }.toTypedArray(), content, composer, changed)
    }
}
