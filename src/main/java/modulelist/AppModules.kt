package modulelist

import app.network.sportid.SportIdAuthenticator
import app.network.sportid.SportIdHeaderInterceptor
import definitions.InstanceDefinition
import factories.SingleInstanceFactory
import keys.ModuleHelpers
import modules.ModuleDefinition
import org.koin.core.definition.Kind
import scopes.ScopeRegistry
import kotlin.reflect.KClass

/**
 * The app's modules of the dependency container, which its start loads after the context and the
 * configuration.
 */
object AppModules {

    /** SportID's HTTP parts: the header interceptor and the authenticator, one of each. */
    private val sportIdNetwork: ModuleDefinition = ModuleDefinition().apply {
        single(SportIdHeaderInterceptor::class) { SportIdHeaderInterceptor() }
        single(SportIdAuthenticator::class) { SportIdAuthenticator() }
    }

    /** Every module, in load order. */
    val all: List<ModuleDefinition> = listOf(sportIdNetwork)

    private fun ModuleDefinition.single(type: KClass<*>, create: () -> Any) {
        val root = ScopeRegistry.rootQualifier
        val definition = InstanceDefinition(root, type, null, { _, _ -> create() }, Kind.Singleton)
        ModuleDefinition.register(this, ModuleHelpers.definitionKey(type, null, root), SingleInstanceFactory(definition))
    }
}
