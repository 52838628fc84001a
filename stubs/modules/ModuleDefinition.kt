// Stand-in for the shrunk Koin Module under the name the code calls: the definitions one module
// declares.
package modules

import factory.InstanceFactory
import qualifier.QualifierKey

/**
 * The factories a module maps by key, the ones to create as soon as the module is loaded, and the
 * qualifiers of the scopes it declares.
 */
class ModuleDefinition {
    @JvmField val mappings = HashMap<String, InstanceFactory>()
    @JvmField val eagerInstances = HashSet<InstanceFactory>()
    @JvmField val scopes = HashSet<QualifierKey>()

    companion object {
        /** Maps [factory] under [key] in [module]; a later factory under the same key replaces it. */
        @JvmStatic
        fun register(module: ModuleDefinition, key: String, factory: InstanceFactory) {
            module.mappings[key] = factory
        }
    }
}
