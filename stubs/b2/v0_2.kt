// Stand-in for the shrunk AndroidX core WindowInsetsCompat implementation under the name the code
// reaches through WindowInsetsCompat's field a.
package b2

import androidx.core.view.WindowInsetsCompat
import graphics.InsetsValue

class v0_2(private val insets: WindowInsetsCompat) {
    /** The insets of the types in [typeMask] (WindowInsetsCompat.Type bits, e.g. 7 for the system bars). */
    fun f(typeMask: Int): InsetsValue {
        val value = insets.getInsets(typeMask)
        return InsetsValue(value.left, value.top, value.right, value.bottom)
    }
}
