package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the app's list rows: a holder over its row's root [view]. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
