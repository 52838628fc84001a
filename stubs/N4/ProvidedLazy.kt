// Stand-in for Kotlin's Lazy as the generated database reads it through getValue(): the value of
// the provider, computed on first read (synchronized), then kept.
package N4

class ProvidedLazy(initializer: lc.a_2) {
    private val lazyValue by lazy { initializer.b() }

    fun getValue(): Any? = lazyValue
}
