// Stand-in for the shrunk process-wide background listener of the Firebase app registry under the
// name the code calls: it passes background changes on to every registered app instance.
package C8

import java.util.concurrent.atomic.AtomicReference

class e_2 : h7.d_2.Listener {

    override fun onBackgroundStateChanged(background: Boolean) {
        synchronized(g_2.j) {
            for (app in ArrayList(g_2.k.values)) {
                app.e = background
            }
        }
    }

    companion object {
        /** The one installed listener, or null before the first app is created. */
        @JvmField
        val a: AtomicReference<e_2?> = AtomicReference(null)
    }
}
