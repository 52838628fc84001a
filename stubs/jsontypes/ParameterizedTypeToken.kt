// Stand-in for the shrunk Moshi parameterized type under the name the code calls: it is the
// reflection type that Moshi builds.
package jsontypes

typealias ParameterizedTypeToken = java.lang.reflect.ParameterizedType
