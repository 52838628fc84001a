// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under the name the code calls: it
// applies insets given the view's initial padding.
package padding

import android.view.View
import b2.w0

fun interface PaddingInsetsListener {
    fun onApplyWindowInsets(view: View, insets: w0, initialPadding: RelativePadding): w0
}
