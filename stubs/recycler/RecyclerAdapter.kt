// Stand-in for the shrunk names under which the code calls RecyclerView's adapter and view holder
// (RecyclerView.Adapter over holders of any type, RecyclerView.ViewHolder; from the registry).
package recycler

import androidx.recyclerview.widget.RecyclerView

typealias RecyclerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>

typealias RecyclerHolder = RecyclerView.ViewHolder
