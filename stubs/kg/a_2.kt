// Stand-in for the shrunk dependency-injection module (a Koin-style module) the application starts
// with, under the name the code calls.
package kg

/**
 * A module: the factories it declares, by the type they produce. The application's own
 * definitions are declared by the module classes that build on this one.
 */
class a_2 {
    @JvmField
    val a: MutableMap<Class<*>, (Zh.a_2) -> Any> = LinkedHashMap()
}
