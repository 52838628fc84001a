package extensions

import android.view.View

/** Makes [view] visible. */
fun showView(view: View) {
    view.visibility = View.VISIBLE
}

/** Removes [view] from the layout. */
fun hideView(view: View) {
    view.visibility = View.GONE
}
