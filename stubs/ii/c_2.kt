// Stand-in for the shrunk Koin Scope under the name the code calls: resolves instances from the
// definitions of a Koin scope; Koin does the work.
package ii

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Resolves from [scope]. */
class c_2(private val scope: Scope) {
    /**
     * The instance of [clazz] defined under [qualifier] (none for the unqualified definition),
     * built with the parameters [parameters] gives. Throws when no definition matches.
     */
    fun a(qualifier: Qualifier?, parameters: lc.a_2?, clazz: KClass<*>): Any =
        scope.get(clazz, qualifier, parameters?.let { definition -> { definition.b() as ParametersHolder } })
}
