// Stand-in for the shrunk name under which an image loader's registry holds the type a keyer
// applies to: the Kotlin class of that type.
package typeinfo

typealias TypeCheck = kotlin.reflect.KClass<*>
