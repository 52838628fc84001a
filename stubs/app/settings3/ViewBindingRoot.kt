// Stand-in for the shrunk getter of AndroidX view binding's root view (ViewBinding.getRoot) under
// the name the settings rows call.
package app.settings3

import android.view.View
import androidx.viewbinding.ViewBinding

/** The outermost view of the bound layout. */
fun ViewBinding.b(): View = root
