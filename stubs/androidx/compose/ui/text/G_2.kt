// Stand-in for the shrunk Compose TextStyle under the name the map layer's supplier reads; d is the
// default style (TextStyle.Default).
package androidx.compose.ui.text

class G_2(@JvmField val style: TextStyle) {
    companion object {
        @JvmField
        val d: G_2 = G_2(TextStyle.Default)
    }
}
