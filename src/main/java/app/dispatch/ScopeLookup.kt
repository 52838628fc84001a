package app.dispatch

import android.content.ComponentCallbacks
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves a screen's dependencies from the Koin container it belongs to. */
object ScopeLookup {
    fun scopeOf(component: ComponentCallbacks): Scope = Scope(component.getKoin())

    class Scope(private val koin: Koin) {
        /** The instance of [clazz] under [qualifier], built with [parameters]. */
        fun get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any = koin.get(clazz, qualifier, parameters)

        /** accounts: the same lookup under the name the register fragment's provider calls. */
        fun resolve(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any = get(qualifier, parameters, clazz)
    }
}
