// Stand-in for the shrunk AppCompat delegate class under the name the code calls; the night mode is
// set through AndroidX AppCompat.
package n

import androidx.appcompat.app.AppCompatDelegate

abstract class m_2 {
    /** Installs the delegate's view factory on the activity's layout inflater. */
    abstract fun a()

    /** Runs the delegate's creation step. */
    abstract fun c()

    companion object {
        /** Sets the app-wide night mode, one of the AppCompatDelegate.MODE_NIGHT_* values. */
        @JvmStatic
        fun j(mode: Int) {
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
