// Stand-in for the shrunk AndroidX window insets wrapper (WindowInsetsCompat with its level
// implementation) under the name the code calls.
package viewcompat

import android.view.WindowInsets

class WindowInsetsWrapper(@JvmField val insets: WindowInsets?) {

    /** The implementation that derives new insets from these. */
    val impl: Impl = Impl()

    inner class Impl {
        /** These insets with the system window insets consumed. */
        @Suppress("DEPRECATION")
        fun consumed(): WindowInsetsWrapper = WindowInsetsWrapper(insets?.consumeSystemWindowInsets())
    }

    override fun equals(other: Any?): Boolean =
        other is WindowInsetsWrapper && insets == other.insets

    override fun hashCode(): Int = insets?.hashCode() ?: 0
}
