// Stand-in for the shrunk Koin Android declaration of the Android context (androidContext's module
// block) under the name the code calls.
package contextsetup

import android.app.Application
import android.content.Context
import definitions.InstanceDefinition
import factories.SingleInstanceFactory
import keys.ModuleHelpers
import modules.ModuleDefinition
import org.koin.core.definition.Kind
import scopes.ScopeRegistry

/**
 * Declares [context] as a single definition in the module it is given. Kind 0 declares an
 * application, which is found as an Application and as a Context; kind 1 declares a plain Context.
 */
class ContextDeclaration(private val context: Context, @JvmField val kind: Int) : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        val root = ScopeRegistry.rootQualifier
        val types = when (kind) {
            0 -> listOf(Application::class, Context::class)
            1 -> listOf(Context::class)
            else -> throw IllegalArgumentException("Unknown context declaration kind $kind")
        }
        val definition = InstanceDefinition(root, types.first(), null, { _, _ -> context }, Kind.Singleton)
        // One factory under every type, so each lookup gets the same instance.
        val factory = SingleInstanceFactory(definition)
        for (type in types) {
            ModuleDefinition.register(module, ModuleHelpers.definitionKey(type, null, root), factory)
        }
    }
}
