// Stand-in for the shrunk class that holds the Koin Android extension (ComponentCallbacks.getKoinScope)
// and the Kotlin standard library's one-element listOf, under the names the code calls; Koin and the
// standard library do the work.
package f5

import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

object N_2 {
    /**
     * The Koin scope of [fragment]: its own when it has one, otherwise the root scope of its Koin
     * (the global one unless it is a Koin component of another).
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun t(fragment: androidx.fragment.app.H_2): ii.c_2 {
        val component: Any = fragment
        if (component is KoinScopeComponent) return ii.c_2(component.scope)
        val koin = (component as? KoinComponent)?.getKoin() ?: GlobalContext.get()
        return ii.c_2(koin.scopeRegistry.rootScope)
    }

    /** The root scope of [component]'s Koin (an activity's, the global one). */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun t(component: android.content.ComponentCallbacks): ii.c_2 =
        ii.c_2(component.getKoin().scopeRegistry.rootScope)

    /** A read-only list holding just [element] (the standard library's listOf(element)). */
    @JvmStatic
    fun <T> y(element: T): List<T> = listOf(element)

    /** Koin's index key of a definition: its type, qualifier and scope qualifier (indexKey). */
    @JvmStatic
    fun v(type: kotlin.reflect.KClass<*>, qualifier: org.koin.core.qualifier.Qualifier?, scopeQualifier: org.koin.core.qualifier.Qualifier): String =
        org.koin.core.definition.indexKey(type, qualifier, scopeQualifier)
}
