/*
 * Suspends a coroutine until a display frame by posting a Choreographer frame callback that wraps
 * its continuation. The Choreographer is cached in a volatile field after the first lookup, and
 * that first lookup is moved to the main thread when needed. createMainHandler builds an
 * asynchronous main-looper Handler through reflection.
 */
package ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

const val ZERO = 0

@Volatile
private var choreographer: Choreographer? = null

// Built once when this file is loaded; a failure leaves it null.
private val mainChannelContext = runCatching {
    ChannelContext(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

fun postFrame(h: CancellableContinuation<Unit>) {
    // The first lookup stores the instance, so later calls reuse it.
    val current = choreographer ?: Choreographer.getInstance()!!.also {
        choreographer = it
    }
    current.postFrameCallback(FrameCallback(h))
}

@Suppress("PrivateApi")
fun createMainHandler(looper: Looper): Handler {
    // API 28 and later use createAsync. Older versions try the hidden (Looper, Callback, boolean)
    // constructor with async set to true, and fall back to a plain Handler if it is absent.
    return if (Build.VERSION.SDK_INT >= 28) {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}

suspend fun awaitFrame(): Unit = suspendCancellableCoroutine { h ->
    choreographer?.let {
        it.postFrameCallback(FrameCallback(h))
    } ?: run {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postFrame(h)
        } else {
            // The choreographer has to be obtained on the main thread.
            Dispatchers.Main.dispatch(h.context, Runnable { postFrame(h) })
        }
    }
}
