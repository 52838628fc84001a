// Stand-in for Kotlin reflection's chained member scope (an internal of kotlin-reflect) under the
// name the code calls: one scope that answers with the names and members of all the scopes it chains.
package app.scope

import app.descriptors.ClassDescriptor2
import app.functions.Function1
import app.location.LocationProvider
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

class ChainedScope(
    /** Names the chain in its string form. */
    private val debugName: String,
    private val scopes: Array<MemberScope>,
) : ScopeBase() {
    override fun getFunctionNames(): Set<*> = scopes.flatMapTo(LinkedHashSet()) { it.functionNames }

    override fun getVariableNames(): Set<*> = scopes.flatMapTo(LinkedHashSet()) { it.variableNames }

    override fun getClassifierNames(): Set<*> = scopes.flatMapTo(LinkedHashSet()) { it.classifierNames }

    override fun getContributedVariables(name: Name, useCase: LocationProvider): Collection<*> =
        scopes.flatMap { it.getContributedVariables(name, useCase) }

    override fun getContributedFunctions(name: Name, inDescriptor: NoLookupLocation): Collection<*> =
        scopes.flatMap { it.getContributedFunctions(name, inDescriptor) }

    override fun getContributedDescriptors(kindFilter: SurveyFullUpserter, nameFilter: Function1): Collection<*> =
        scopes.flatMap { it.getContributedDescriptors(kindFilter, nameFilter) }

    /** The first scope's classifier for [name]. */
    override fun getContributedClassifier(name: Name, location: LocationProvider): ClassDescriptor2? =
        scopes.firstNotNullOfOrNull { it.getContributedClassifier(name, location) }

    override fun toString(): String = debugName
}
