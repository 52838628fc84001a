package util

import app.di2.AppComponent
import app.di2.ProviderFactory
import dagger.internal.c_2

/**
 * Provider helpers of the singleton component.
 */
object HashUtils {
    /**
     * An unscoped provider of the binding with index [id] of [component]: every get() builds the
     * dependency again.
     */
    @JvmStatic
    fun createProvider(component: AppComponent, id: Int): c_2 {
        val factory = ProviderFactory(component, id)
        return c_2 { factory.get() }
    }

    /**
     * The index of the first character of [body] in [start, end) that is no ASCII whitespace, or
     * [end] when all of them are.
     */
    @JvmStatic
    fun indexOf(start: Int, end: Int, body: String): Int {
        for (i in start until end) {
            if (body[i] !in " \t\n\u000C\r") return i
        }
        return end
    }
}
