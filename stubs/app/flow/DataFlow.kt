// Stand-in for the shrunk kotlinx.coroutines Flow under the name the Kotlin code calls: a flow of
// any element type.
package app.flow

typealias DataFlow = kotlinx.coroutines.flow.Flow<*>
