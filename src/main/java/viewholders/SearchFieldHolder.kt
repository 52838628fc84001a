package viewholders

import androidx.recyclerview.widget.RecyclerView
import databinding.FilterSearchBinding

/** The search field row of a list: its search icon shows while it is empty, its clear icon once it holds text. */
class SearchFieldHolder(@JvmField val binding: FilterSearchBinding) : RecyclerView.ViewHolder(binding.root)
