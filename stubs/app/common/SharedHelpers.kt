// Stand-in for two shrunk library helpers that the code reaches under one name: Kotlin reflection's
// list of the non-empty member scopes of some types, and Koin's view model lookup in a store owner.
package app.common

import app.location.LocationProvider
import app.scope.MemberScope
import app.scope.ScopeBase
import app.ui.lambdas.DrawBlock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as ReflectMemberScope

object SharedHelpers {
    /** The given scopes without the null and empty ones, each seen as a [MemberScope]. */
    @JvmStatic
    fun listOfNonEmptyScopes(scopes: Iterable<ReflectMemberScope?>): List<MemberScope> =
        scopes.filterNotNull().filter { it !is ReflectMemberScope.Empty }.map { ReflectedScope(it) }

    /**
     * The [vmClass] view model of [owner]'s store under [key], created on first use with the
     * arguments that [parameters] gives, passed to the constructor that takes that many.
     */
    @JvmStatic
    fun resolveViewModel(
        owner: ViewModelStoreOwner,
        key: String?,
        parameters: DrawBlock?,
        vmClass: KClass<out ViewModel>,
        extras: CreationExtras?,
    ): ViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val args = parameters?.parameters() ?: emptyArray()
                val constructor = modelClass.constructors.firstOrNull { it.parameterCount == args.size }
                    ?: throw IllegalArgumentException("No constructor of $modelClass takes ${args.size} arguments")
                return modelClass.cast(constructor.newInstance(*args))
            }
        }
        val provider = ViewModelProvider(owner.viewModelStore, factory, extras ?: CreationExtras.Empty)
        return if (key != null) provider[key, vmClass.java] else provider[vmClass.java]
    }

    /** A kotlin-reflect member scope answering as the app's [MemberScope]. */
    private class ReflectedScope(private val scope: ReflectMemberScope) : ScopeBase() {
        override fun getFunctionNames(): Set<*> = scope.functionNames

        override fun getVariableNames(): Set<*> = scope.variableNames

        override fun getClassifierNames(): Set<*> = scope.classifierNames.orEmpty()

        override fun getContributedVariables(name: Name, useCase: LocationProvider): Collection<*> =
            scope.getContributedVariables(name, NoLookupLocation.FROM_REFLECTION)

        override fun getContributedFunctions(name: Name, inDescriptor: NoLookupLocation): Collection<*> =
            scope.getContributedFunctions(name, inDescriptor)
    }
}
