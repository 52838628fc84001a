// Stand-in for the shrunk runnable of the DI container (Koin) that runs one step of a container
// holder chosen by kind: kind 14 creates the registry's eager instances.
package tasks

import app.sync.DispatchHolder
import registry.InstanceRegistry

class IndexedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            14 -> ((target as DispatchHolder).second as InstanceRegistry).createEagerInstances()
            else -> throw IllegalArgumentException("No step of kind $kind")
        }
    }
}
