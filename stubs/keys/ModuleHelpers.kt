// Stand-in for the shrunk Koin module helpers (the one-element module list and the definition's
// mapping key, indexKey) under the name the code calls.
package keys

import kotlin.reflect.KClass
import qualifier.QualifierKey

object ModuleHelpers {
    /** A read-only list holding just [element]. */
    @JvmStatic
    fun <T> singleList(element: T): List<T> = listOf(element)

    /**
     * The key a definition is mapped under in a module and a registry: the type's name, the
     * qualifier's value (empty without one) and the scope qualifier, as Koin writes it.
     */
    @JvmStatic
    fun definitionKey(type: KClass<*>, qualifier: QualifierKey?, scopeQualifier: QualifierKey): String =
        "${type.java.name}:${qualifier?.value ?: ""}:${scopeQualifier.value}"
}
