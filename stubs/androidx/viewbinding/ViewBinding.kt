// Stand-in for AndroidX ViewBinding's binding interface (androidx.databinding:viewbinding, served
// only from Google's repository, which this build does not reach): a generated binding holds the
// views of one inflated layout.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    /** The outermost view of the inflated layout. */
    val root: View
}
