// Stand-in for the shrunk AndroidX core WindowInsetsCompat under the name the code calls: a holds
// its implementation, which gives the insets of a type mask.
package b2

import androidx.core.view.WindowInsetsCompat

class w0(insets: WindowInsetsCompat) {
    @JvmField
    val a: v0_2 = v0_2(insets)
}
