// Stand-in for the shrunk Moshi.Builder under the name the code calls: adapters and factories are
// registered in order on a published Moshi builder.
package jsonsetup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiBuilder {
    @JvmField
    val builder: Moshi.Builder = Moshi.Builder()

    fun addFactory(factory: JsonAdapter.Factory) {
        builder.add(factory)
    }

    /** An object whose @FromJson and @ToJson methods convert types. */
    fun addAdapter(adapter: Any) {
        builder.add(adapter)
    }

    fun <T> addTypeAdapter(type: Type, adapter: JsonAdapter<T>) {
        builder.add(type, adapter)
    }
}
