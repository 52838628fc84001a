// Stand-in for the shrunk Moshi builder under the name the code calls: it collects adapters and
// adapter factories for the published Moshi.Builder that does the work.
package dh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class l_2 {
    /** The published builder the registrations go to. */
    val builder = Moshi.Builder()

    /** Registers [adapter] for [type]. */
    fun <T> a(type: Type, adapter: JsonAdapter<T>): l_2 {
        builder.add(type, adapter)
        return this
    }

    /** Registers [factory], asked after the adapters registered before it. */
    fun c(factory: JsonAdapter.Factory): l_2 {
        builder.add(factory)
        return this
    }
}
