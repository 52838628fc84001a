// Stand-in for the shrunk Koin helper that reports a definition overriding an existing mapping, under
// the name the code calls.
package support

import factory.InstanceFactory
import org.koin.core.error.DefinitionOverrideException

object OverrideErrors {
    /** Fails the loading of a module because [key] is already mapped when [factory] is added. */
    @JvmStatic
    fun throwOverride(factory: InstanceFactory, key: String): Nothing {
        throw DefinitionOverrideException("Already existing definition for ${factory.definition} at $key")
    }
}
