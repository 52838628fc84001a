// Stand-in for Coil's shrunk view request lookup under the name the code calls: c gives the
// request of an ImageView, whose a() disposes it (CoilUtils.dispose), so a recycled row stops loading.
package v3

import android.view.View
import coil.util.CoilUtils

object f_2 {
    @JvmStatic
    fun c(view: View): Request = Request(view)

    class Request(private val view: View) {
        /** Disposes the view's running or finished request. */
        fun a() = CoilUtils.dispose(view)
    }
}
