// Stand-in for the shrunk name under which the code calls RecyclerView's view holder
// (RecyclerView.ViewHolder, from the registry).
package recycler

typealias BaseViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
