// Stand-in for the shrunk delegate helper of kotlin-reflect's storage: a property backed by a lazy
// storage value reads that value.
package delegates

import kotlin.reflect.KProperty

object StorageValues {
    @JvmStatic
    fun <T> getValue(value: () -> T, property: KProperty<*>): T = value()
}
