// Stand-in for the shrunk name under which the code calls RecyclerView's list adapter
// (ListAdapter, from the registry) over holders of any type.
package recycler

typealias BaseListAdapter<T> = androidx.recyclerview.widget.ListAdapter<T, androidx.recyclerview.widget.RecyclerView.ViewHolder>
