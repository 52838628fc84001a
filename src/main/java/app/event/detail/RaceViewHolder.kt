package app.event.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RaceItemBinding

/** A row of the event detail's race list. */
class RaceViewHolder(val binding: RaceItemBinding) : RecyclerView.ViewHolder(binding.root)
