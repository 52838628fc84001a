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
}
