package empty

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import db.CardBinding

/** The row shown when a list has nothing yet; its button (the binding's second view) runs [onButtonClick]. */
class EmptyViewHolder(val binding: CardBinding, onButtonClick: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
    /** The empty row of a [db.ProgressBinding]: its retry button (the binding's date view) runs [onButtonClick]. */
    constructor(binding: db.ProgressBinding, onButtonClick: () -> Unit) : this(CardBinding(0, binding.root, binding.date), onButtonClick)

    init {
        (binding.seekBar as View).setOnClickListener { onButtonClick() }
    }
}
