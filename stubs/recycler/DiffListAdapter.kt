// Stand-in for the shrunk name under which the code calls RecyclerView's list adapter
// (ListAdapter, from the registry) over holders of one type.
package recycler

typealias DiffListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
