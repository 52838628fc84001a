// Stand-in for the shrunk dependency-injection container (a Koin-style application) under the name
// the code calls. Published, it hands its types on to the published Koin as one module.
package Zh

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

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

    /** The value for [type]: its declared instance, else what its module factory builds. */
    fun get(type: Class<*>): Any {
        val factory = synchronized(this) { instances[type]?.let { return it }; factories[type] }
            ?: throw IllegalStateException("No definition for ${type.name}")
        return factory(this)
    }

    /** A Koin module with one single definition per type this container knows, resolved by [get]. */
    @OptIn(KoinInternalApi::class)
    fun module(): Module = Module().also { module ->
        synchronized(this) { instances.keys + factories.keys }.forEach { type ->
            val definition = BeanDefinition<Any>(StringQualifier("_root_"), type.kotlin, null, { get(type) }, Kind.Singleton)
            module.indexPrimaryType(SingleInstanceFactory(definition))
        }
    }
}
