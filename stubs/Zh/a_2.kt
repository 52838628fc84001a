// Stand-in for the shrunk dependency-injection container (a Koin-style application) under the name
// the code calls.
package Zh

/** Holds the declared instances and the loaded modules' factories, by type. */
class a_2 {
    private val instances = LinkedHashMap<Class<*>, Any>()
    private val factories = LinkedHashMap<Class<*>, (a_2) -> Any>()

    /** Declares [instance] as the one value for [type]. */
    fun a(type: Class<*>, instance: Any) {
        synchronized(this) {
            instances[type] = instance
        }
    }

    /** Loads the factories of [module]; a later module overrides an earlier one for the same type. */
    fun b(module: kg.a_2) {
        synchronized(this) {
            factories.putAll(module.a)
        }
    }
}
