// Stand-in for the shrunk Kotlin lazy factory (kotlin.lazy with a thread-safety mode) under the name
// the code calls.
package delegates

object Lazies {
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
