// Stand-in for the shrunk internal of kotlin-reflect (a lazily read Java package fragment) under
// the name the code calls. binaryClasses is the lazy value behind the delegated property named
// by properties[0]: the package part classes found by the class loader, by JVM internal name.
package lazyjava

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.i_2

class LazyPackageFragment(
    private val packageName: String,
    storageManager: i_2.StorageManager,
    classLoader: ClassLoader,
    partNames: List<String>,
) {
    /** Parts that the class loader can't find are left out. */
    @JvmField
    val binaryClasses: i_2<Map<String, Class<*>>> = i_2(storageManager, {
        partNames.mapNotNull { name ->
            try {
                name to Class.forName(name.replace('/', '.'), false, classLoader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }.toMap()
    }, 0)

    override fun toString(): String = "Lazy Java package fragment: $packageName"

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(LazyPackageFragment::binaryClasses)
    }
}
