// Stand-in for the shrunk Koin BeanDefinition under the name the code calls: what one definition of a
// module declares.
package definitions

import kotlin.reflect.KClass
import org.koin.core.definition.Kind
import qualifier.QualifierKey

/**
 * The definition of [primaryType] in the scope [scopeQualifier], under [qualifier] (none for the
 * plain definition): [definition] builds the instance from a scope and its parameters, [kind] says
 * whether one instance is kept (Singleton) or one is made per request (Factory).
 */
class InstanceDefinition(
    @JvmField val scopeQualifier: QualifierKey,
    @JvmField val primaryType: KClass<*>,
    @JvmField val qualifier: QualifierKey?,
    @JvmField val definition: (Any?, Any?) -> Any?,
    @JvmField val kind: Kind,
) {
    /** Builds one instance; the container's definitions take no scope or parameters. */
    fun create(): Any? = definition(null, null)

    override fun toString(): String =
        "[$kind:'${primaryType.java.name}'" + (qualifier?.let { ",qualifier:${it.value}" } ?: "") + "]"
}
