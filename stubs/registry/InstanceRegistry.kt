// Stand-in for the shrunk Koin InstanceRegistry under the name the code calls: the factories a
// container resolves by key, and the ones it creates eagerly.
package registry

import factory.InstanceFactory

/**
 * The container that owns the registry sets [owner], [mappings] and [eagerFactories] when it creates
 * it.
 */
class InstanceRegistry {
    @JvmField var owner: Any? = null
    @JvmField var mappings: MutableMap<String, InstanceFactory>? = null
    @JvmField var eagerFactories: MutableSet<Any?>? = null

    /** The mapped factories by key, under the name the start-up reads them by. */
    val definitions: MutableMap<String, InstanceFactory>?
        get() = mappings

    /** Creates the instance of every eager factory once, then forgets the eager factories. */
    fun createEagerInstances() {
        val factories = eagerFactories ?: return
        val pending = factories.toList()
        factories.clear()
        for (factory in pending) {
            (factory as InstanceFactory).get()
        }
    }
}
