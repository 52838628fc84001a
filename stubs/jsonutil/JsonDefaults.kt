// Stand-in for the shrunk Moshi utility's empty qualifier set under the name the code calls.
package jsonutil

object JsonDefaults {
    /** No qualifier annotations: the plain adapter for a type. */
    val noAnnotations: Set<Annotation> = emptySet()
}
