package clicks

import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.FilterViewCallback

/** A tap on [holder]'s row hands its adapter position to [onClick] (as `views.setViewClickListener`). */
fun setViewClickListener(holder: RecyclerView.ViewHolder, onClick: FilterViewCallback) =
    views.setViewClickListener(holder) { position -> onClick(position) }
