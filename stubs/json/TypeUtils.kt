// Stand-in for the shrunk Moshi type helper under the name the converters call: it builds the
// published Moshi parameterized type.
package json

import com.squareup.moshi.Types
import jsontypes.ParameterizedTypeToken
import java.lang.reflect.Type

object TypeUtils {
    /** For example (List::class.java, Sport::class.java) gives `java.util.List<...Sport>`. */
    fun parameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedTypeToken =
        Types.newParameterizedType(rawType, *typeArguments)
}
