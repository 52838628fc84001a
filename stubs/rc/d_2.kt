// Stand-in for the shrunk Kotlin class reference (KClass) under the name the code calls.
package rc

typealias d_2 = kotlin.reflect.KClass<*>
