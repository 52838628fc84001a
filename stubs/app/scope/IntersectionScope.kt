// Stand-in for Kotlin reflection's type intersection scope (an internal of kotlin-reflect) under the
// name the code calls: the members of the scope behind it, each one reported once.
package app.scope

import app.descriptors.ClassDescriptor2
import app.functions.Function1
import app.location.LocationProvider
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

class IntersectionScope(private val workerScope: MemberScope) : ScopeBase() {
    override fun getFunctionNames(): Set<*> = workerScope.functionNames

    override fun getVariableNames(): Set<*> = workerScope.variableNames

    override fun getClassifierNames(): Set<*> = workerScope.classifierNames

    override fun getContributedVariables(name: Name, useCase: LocationProvider): Collection<*> =
        workerScope.getContributedVariables(name, useCase).distinct()

    override fun getContributedFunctions(name: Name, inDescriptor: NoLookupLocation): Collection<*> =
        workerScope.getContributedFunctions(name, inDescriptor).distinct()

    override fun getContributedDescriptors(kindFilter: SurveyFullUpserter, nameFilter: Function1): Collection<*> =
        workerScope.getContributedDescriptors(kindFilter, nameFilter).distinct()

    override fun getContributedClassifier(name: Name, location: LocationProvider): ClassDescriptor2? =
        workerScope.getContributedClassifier(name, location)
}
