// Stand-in for the shrunk internal of AndroidX lifecycle's ServiceLifecycleDispatcher (its
// DispatchRunnable) under the name the code calls: it hands one lifecycle event to a registry.
package androidx.camera.camera2.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.M_2

/**
 * Moves [registry] through [event] the first time it runs; later runs do nothing, so a dispatch that
 * was run early by the next event is not repeated when the handler gets to it.
 */
class w_2(private val registry: M_2, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
