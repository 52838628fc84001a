// Stand-in for the shrunk Moshi utility's empty qualifier set under the name the converters call.
package jsontypes

object JsonAnnotations {
    /** No qualifier annotations: the plain adapter for a type. */
    val NONE: Set<Annotation> = emptySet()
}
