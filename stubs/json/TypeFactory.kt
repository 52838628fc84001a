// Stand-in for the shrunk Moshi type helper under the name the code calls: it builds the published
// Moshi parameterized type.
package json

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeFactory {
    /** For example (List::class.java, String::class.java) gives `java.util.List<java.lang.String>`. */
    fun parameterized(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
