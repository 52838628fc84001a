// Stand-in for the shrunk Koin ScopeRegistry under the name the code calls: the scope definitions a
// container knows.
package scopes

import qualifier.QualifierKey

/** The qualifiers of the scopes the modules loaded into [koin] declare. */
class ScopeRegistry(@JvmField val koin: Any?) {
    @JvmField val scopeDefinitions = HashSet<QualifierKey>()

    companion object {
        /** The qualifier of the root scope, where the definitions outside a scope live. */
        @JvmField
        val rootQualifier: QualifierKey = QualifierKey("_root_")
    }
}
