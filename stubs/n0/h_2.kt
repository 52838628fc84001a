// Stand-in for the shrunk Compose foundation Arrangement under the name the code calls: b places
// children from the top.
package n0

import androidx.compose.foundation.layout.Arrangement

object h_2 {
    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top
}
