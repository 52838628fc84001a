// Stand-in for a shrunk library callback that is handed a view, under the name the code calls.
package B6

import android.view.View

fun interface g_2 {
    fun f(view: View)
}
