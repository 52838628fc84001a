// Stand-in for Koin's shrunk module (org.koin.core.module.Module) under the name the code calls:
// a stores an instance factory under its index key (Koin 4 keys it by the factory's definition, the
// same type, qualifier and scope qualifier, and overrides by its own setting). Koin does the work.
package ei

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
class a_2(val module: Module) {
    fun a(key: String, factory: InstanceFactory<*>, allowOverride: Boolean) =
        module.indexPrimaryType(factory)
}
