// Stand-in for moshi-kotlin's reflective adapter factory of Kotlin classes, under the name the
// code calls: the published KotlinJsonAdapterFactory.
package adapters

typealias KotlinAdapterFactory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
