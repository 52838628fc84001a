// Stand-in for the shrunk internal of Material Components' back orchestrator (the API 33 back
// callback delegate) under the name the code calls.
package backnav

import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

/** Makes the platform back callbacks of a back handler on API 33, where back has no progress. */
@RequiresApi(33)
open class Api33BackCallbackFactory {

    /** A callback that lets [handler] handle a finished back gesture. */
    open fun createOnBackInvokedCallback(handler: BackHandlingDelegate): OnBackInvokedCallback =
        OnBackInvokedCallback { handler.handleBackInvoked() }
}
