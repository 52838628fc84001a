// Stand-in for the shrunk name under which the code calls RecyclerView's view holder
// (RecyclerView.ViewHolder, from the registry) in the multi-sport stats row.
package recycler

typealias ItemViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
