// Stand-in for Dagger's shrunk DoubleCheck: a provides a provider that builds its object once and
// returns that same object ever after. The work is done by the published DoubleCheck.
package dagger.internal

object a_2 {
    /** A provider that asks [delegate] once, on the first get(), and keeps the result. */
    @JvmStatic
    fun a(delegate: Provider<Any>): c_2 {
        val scoped: Provider<Any> = DoubleCheck.provider(delegate)
        return c_2 { scoped.get() }
    }
}
