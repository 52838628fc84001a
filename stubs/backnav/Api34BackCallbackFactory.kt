// Stand-in for the shrunk internal of Material Components' back orchestrator (the API 34 back
// callback delegate, with predictive back progress) under the name the code calls.
package backnav

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.activity.BackEventCompat
import androidx.annotation.RequiresApi

/** Makes back callbacks that also pass the gesture's start, progress and cancellation on. */
@RequiresApi(34)
class Api34BackCallbackFactory : Api33BackCallbackFactory() {

    override fun createOnBackInvokedCallback(handler: BackHandlingDelegate): OnBackInvokedCallback =
        object : OnBackAnimationCallback {
            override fun onBackStarted(backEvent: BackEvent) {
                handler.startBackProgress(BackEventCompat(backEvent))
            }

            override fun onBackProgressed(backEvent: BackEvent) {
                handler.updateBackProgress(BackEventCompat(backEvent))
            }

            override fun onBackInvoked() {
                handler.handleBackInvoked()
            }

            override fun onBackCancelled() {
                handler.cancelBackProgress()
            }
        }
}
