// Stand-in for the shrunk Jackson value serializer: writes one value to a generator.
package json

abstract class ValueSerializer {
    abstract fun serialize(value: Any?, generator: com.fasterxml.jackson.core.e_2, provider: SerializerContext)
}
