// Stand-in for AndroidX ViewBinding's binding interface under the name the code calls: a generated
// binding holds the views of one inflated layout.
package app.binding

import android.view.View

interface BindingHolder {
    /** The outermost view of the inflated layout. */
    val root: View
}
