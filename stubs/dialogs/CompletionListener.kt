// Stand-in for the Facebook SDK's web-dialog completion listener (WebDialog.OnCompleteListener)
// under the name the code calls.
package dialogs

import android.os.Bundle
import com.facebook.FacebookException

fun interface CompletionListener {
    /** The dialog finished with the [bundle] of values it returned, or with [error]. */
    fun onRequestComplete(bundle: Bundle?, error: FacebookException?)
}
