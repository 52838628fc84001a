// Stand-ins for kotlinx-coroutines-android's internals under the names the frame utilities call:
// the main handler's dispatcher and the choreographer callback that resumes a frame waiter.
package ui.frame

import android.os.Handler
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.android.asCoroutineDispatcher

class ChannelContext(handler: Handler) {
    val dispatcher: CoroutineDispatcher = handler.asCoroutineDispatcher()
}

class FrameCallback(private val continuation: CancellableContinuation<Unit>) : Choreographer.FrameCallback {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun doFrame(frameTimeNanos: Long) {
        with(continuation) { Dispatchers.Main.resumeUndispatched(Unit) }
    }
}
