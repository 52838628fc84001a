// Stand-in for the shrunk names of RecyclerView's listener registrations (addItemDecoration and
// addOnScrollListener, from the registry), as the code calls them on the published RecyclerView.
package recycler

import androidx.recyclerview.widget.RecyclerView

/** addItemDecoration. */
fun RecyclerView.h(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}

/** addOnScrollListener: [onDrag] runs each time the user starts dragging the list. */
fun RecyclerView.h(onDrag: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onDrag()
        }
    })
}
