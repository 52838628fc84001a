// Stand-in for the shrunk AndroidX core ViewCompat API 30 helper under the name the code calls.
package m1

import android.view.View
import androidx.annotation.RequiresApi

@RequiresApi(30)
object g_2 {
    /** Sets whether [view] is important for content capture (View.setImportantForContentCapture). */
    @JvmStatic
    fun a(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}
