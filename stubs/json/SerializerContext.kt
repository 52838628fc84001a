// Stand-in for the shrunk Jackson serializer provider: a mapping problem fails the serialization.
package json

class SerializerContext {
    fun reportMappingProblem(message: String) {
        throw IllegalArgumentException(message)
    }
}
