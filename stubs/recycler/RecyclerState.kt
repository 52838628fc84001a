// Stand-in for the shrunk name under which the code calls RecyclerView's layout state
// (RecyclerView.State, from the registry).
package recycler

typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State
