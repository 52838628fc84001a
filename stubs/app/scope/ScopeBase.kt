// Stand-in for the base member scope of Kotlin reflection's internals under the name the code
// calls: a scope that contributes nothing unless a subclass says otherwise.
package app.scope

import app.descriptors.ClassDescriptor2
import app.functions.Function1
import app.location.LocationProvider
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

abstract class ScopeBase : MemberScope {
    override fun getContributedVariables(name: Name, useCase: LocationProvider): Collection<*> = emptyList<Any>()

    override fun getContributedFunctions(name: Name, inDescriptor: NoLookupLocation): Collection<*> = emptyList<Any>()

    override fun getContributedDescriptors(kindFilter: SurveyFullUpserter, nameFilter: Function1): Collection<*> =
        emptyList<Any>()

    override fun getContributedClassifier(name: Name, location: LocationProvider): ClassDescriptor2? = null
}
