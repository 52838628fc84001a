// Stand-in for Moshi's PolymorphicJsonAdapterFactory under the shrunk name the fallback adapter reads:
// the subtypes it was given, named in the error for a value of another type.
package json

import java.lang.reflect.Type

class InsertAdapter<T>(val subtypes: List<Type>)
