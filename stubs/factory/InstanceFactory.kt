// Stand-in for the shrunk Koin InstanceFactory under the name the code calls: it makes the instance of
// one definition.
package factory

/**
 * Makes the instance [definition] describes with [create]. The first instance is kept and returned
 * by every later call, as for a single definition.
 */
open class InstanceFactory(@JvmField val definition: Any?, private val create: () -> Any?) {
    private var created = false
    private var instance: Any? = null

    @Synchronized
    fun get(): Any? {
        if (!created) {
            instance = create()
            created = true
        }
        return instance
    }
}
