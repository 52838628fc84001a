// Stand-in for the Compose runtime CompositionLocal under the name the code calls: a key the host
// provides a value under, with the value used where it provides none.
package runtime

/** A composition local; [defaultValue] is read where the host provides nothing under this key. */
class LocalKey<T>(private val defaultFactory: () -> T) {
    val defaultValue: T by lazy(defaultFactory)

    /** [value] provided under this local (Compose's provides), for CompositionLocalProvider. */
    fun a(value: T): A0.w0 = A0.w0(this, value)

    /** The value read by Compose code that runs outside the stand-in composer: the default. */
    val current: T get() = defaultValue
}
