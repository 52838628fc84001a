// Stand-in for the short name `options.Options` under which the geometry adapters build Moshi's
// name options (com.squareup.moshi.JsonReader.Options).
package options

import com.squareup.moshi.JsonReader

object Options {
    fun of(vararg names: String): JsonReader.Options = JsonReader.Options.of(*names)
}
