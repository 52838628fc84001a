// Stand-in for a shrunk Moshi adapter factory under the name the code calls: kind 0 is the Kotlin
// class adapter factory of moshi-kotlin, which does the work.
package Ca

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Makes adapters for Kotlin classes from their primary constructors and properties. */
class d_2(kind: Int) : JsonAdapter.Factory by KotlinJsonAdapterFactory() {

    init {
        require(kind == 0) { "Unknown adapter factory $kind" }
    }
}
