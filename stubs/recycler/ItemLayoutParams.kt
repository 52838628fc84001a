// Stand-in for the shrunk name under which the code calls RecyclerView's child layout params
// (RecyclerView.LayoutParams, from the registry).
package recycler

typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
