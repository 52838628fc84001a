// Stand-in for a shrunk merged runnable of CameraX's handler executor under the name the code calls;
// kind 1 is the cancellation listener of a HandlerScheduledFuture.
package androidx.camera.core.impl.utils.executor

import android.os.Handler
import app.sync.DispatchHolder

/**
 * Kind 1: [target] is the holder that scheduled a future, with its Handler in first and the future in
 * third. When the future is cancelled before it ran, the completer is taken out of it and the posted
 * future is removed from the handler.
 */
class h_2(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val holder = target as DispatchHolder
                val future = holder.third as c_2
                if (future.a.getAndSet(null) != null) {
                    (holder.first as Handler).removeCallbacks(future)
                }
            }
            else -> throw IllegalStateException("No runnable of kind $kind")
        }
    }
}
