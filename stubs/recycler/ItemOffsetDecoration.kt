// Stand-in for the shrunk name under which the code calls RecyclerView's item decoration
// (RecyclerView.ItemDecoration, from the registry).
package recycler

typealias ItemOffsetDecoration = androidx.recyclerview.widget.RecyclerView.ItemDecoration
