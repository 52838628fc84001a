// Stand-in for Play services' internal await listener (the latch that Tasks.await blocks on)
// under the name the code calls.
package await

import java.util.concurrent.CountDownLatch
import tasks.FailureListener
import tasks.OnCanceledListener
import tasks.SuccessListener

/**
 * Releases [latch] when the task it listens to succeeds, fails or is canceled. [tag] is the
 * shrunk code's tag for this listener kind (12).
 */
class AwaitListener(val tag: Int) : SuccessListener, FailureListener, OnCanceledListener {
    val latch = CountDownLatch(1)

    override fun onResult(result: Any?) {
        latch.countDown()
    }

    override fun onException(exc: Exception) {
        latch.countDown()
    }

    override fun onCanceled() {
        latch.countDown()
    }
}
