// Stand-in for the shrunk Compose FontWeight companion under the name the code calls: i is the
// heaviest weight (900).
package t1

import androidx.compose.ui.text.font.FontWeight

object y_2 {
    @JvmField
    val i: FontWeight = FontWeight.Black
}
